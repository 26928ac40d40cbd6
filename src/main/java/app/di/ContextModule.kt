package app.di

import android.app.Application
import android.content.Context
import kotlin.jvm.internal.Lambda

/**
 * Type 0 registers the Context singleton and also binds it as Application. Any other type
 * registers it only as Context.
 */
class ContextModule(private val context: Context,private val type:Int):Lambda<Unit>(1),Function1<y6.a_2, Unit>{
    override fun invoke(p1: y6.a_2) {
        when{
            type==0->{
                p1.run {
                    val c= b7.a_2.e
                    val t= Context::class
                    val de = u6.a_2(c, t,ContextProvider(context,0), u6.b_2.Singleton)
                    val factory = w6.c_2(de)
                    a(o4.a_2.t(de.b, null, c),factory, false)
                    if (a) b.add(factory)

                    // The same singleton is also bound as Application
                    val applicationClass= Application::class
                    // Application is added to de.f before the second registration so the
                    // definition lists both types.
                    de.f = de.f + applicationClass
                    a(o4.a_2.t(applicationClass, null, de.a),factory, true)
                }
            }
            else->{
                p1.run {
                    val c= b7.a_2.e
                    val t= Context::class
                    val de= u6.a_2(c, t,ContextProvider(context,1), u6.b_2.Singleton)
                    val factory = w6.c_2(de)
                    a(o4.a_2.t(de.b, null, c),factory, false)
                    if (a) b.add(factory)
                }
            }
        }
    }
}
