// Stand-in for io.reactivex.subjects.PublishSubject (obfuscated package)
package qi0

typealias PublishSubject<T> = io.reactivex.subjects.PublishSubject<T>
