// Stand-in for a library's value definition, as a shared lambda of DispatchingAction names it (not served here):
// only the name this app uses.
package app.types

class ValueDefinition
