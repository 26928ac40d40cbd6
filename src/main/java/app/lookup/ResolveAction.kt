package app.lookup

import query.LookupQuery
import scope.LookupScope

// Defers the resolver call until the supplier is invoked
 class ResolveAction(
  val resolver :LookupResolver,
  val query : LookupQuery,
  val scope : LookupScope,
  val supplier : () -> Any?
) : () -> Any? {
 /**
  * Each invoke calls the resolver again with the same supplier, scope and query.
  */
 override fun invoke(): Any? {
  return resolver.resolve(supplier,scope,query)
 }
}
