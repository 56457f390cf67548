// Stand-in for navigation-compose's BackStackEntryIdViewModel (internal there, not reachable here).
package app.navcompose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class EntryIdViewModel(val handle: SavedStateHandle) : ViewModel()
