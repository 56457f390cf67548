package lists

/** What ActionInvoker kind 7 hands to ArrayUtils.apply; nothing in this app makes one. */
class ListBuilder
