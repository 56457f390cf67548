// Stand-in for a library's value definition, as an R8-merged lambda of DispatchingAction names it (not served here):
// only the name this app uses.
package app.types

class ValueDefinition
