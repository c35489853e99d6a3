/*
 * Interface for elements that list their annotations, find one by the fqName argument, and expose
 * the underlying reflection element.
 */
package reflect.model;

import reflect.model.e_2;

import java.lang.reflect.AnnotatedElement;
import java.util.List;

import yk0.c_2;

public interface AnnotatedDeclaration extends pk0.d_2 {
    e_2 findAnnotation(c_2 fqName);

    List<e_2> getAnnotations();

    AnnotatedElement getJavaElement();
}
