// Stand-in for androidx.appcompat.app.AppCompatActivity (obfuscated name)
package androidx.appcompat.app

typealias d_2 = AppCompatActivity
