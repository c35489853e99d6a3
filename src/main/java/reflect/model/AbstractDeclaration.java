/*
 * Empty abstract class; all its behavior comes from its interface and subclasses.
 */
package reflect.model;

public abstract class AbstractDeclaration implements pk0.l_2 {
}
