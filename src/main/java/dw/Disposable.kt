/*
 * Gives RxJava 2's Disposable the shorter name dw.Disposable for imports.
 */
package dw

typealias Disposable = io.reactivex.disposables.Disposable
