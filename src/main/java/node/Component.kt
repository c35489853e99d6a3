package node

/**
 * Supertype of the parts of a screen that take part in handling events (events.EventHandler);
 * it declares no members.
 */
interface Component
