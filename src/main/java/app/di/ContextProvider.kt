package app.di

import android.content.Context
import app.lookup.c_2
import kotlin.jvm.internal.Lambda
import z6.a_2

class ContextProvider(private val context:Context,private val type:Int):Lambda<Context>(2),Function2<c_2, a_2, Context>{
    /**
     * Both type branches return the same context, and neither of the two arguments is read.
     */
    override fun invoke(p1: c_2, p2: a_2): Context {
        return when{
            type==0->{
                context
            }
            else->context
        }
    }
}
