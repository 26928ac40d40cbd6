package app.lookup

import format.NameFormatter
import query.LookupQuery
import scope.LookupScope

// Builds the log message for the lookup step selected by mode
class LookupMessage(val scope : LookupScope, val query : LookupQuery, val mode : Int): () -> Any? {

 /**
  * Modes 0 to 2 name the lookup step; any other mode, including negatives, gives the not-found
  * message.
  */
 fun describe(): String = when(mode){
   0 -> "'"+ NameFormatter.format(scope)+"' - q:'$query' look in injected parameters"
   1 -> "'"+ NameFormatter.format(scope)+"' - q:'$query' look at scope source"
   2 -> "'"+ NameFormatter.format(scope)+"' - q:'$query' look in other scopes"
   else -> "'"+ NameFormatter.format(scope)+"' - q:'$query' not found"
  }

 override fun invoke(): Any?  = describe()
}
