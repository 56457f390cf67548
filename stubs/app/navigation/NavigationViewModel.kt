// Stand-in for androidx.navigation's NavControllerViewModel (internal there, not reachable here).
package app.navigation

import androidx.lifecycle.ViewModel

class NavigationViewModel : ViewModel()
