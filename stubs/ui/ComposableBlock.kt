// Stand-in for a Compose snapshot apply observer (private there): only the members this app calls, under the names it uses.
package ui

class ComposableBlock
