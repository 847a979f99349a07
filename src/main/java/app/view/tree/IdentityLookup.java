/*
 * Lookup whose get returns its argument unchanged, so each object maps to itself.
 */
package app.view.tree;

import app.util.Lookup;

 class IdentityLookup extends Lookup
 {
   public Object get(Object object)
   {
     return object;
   }
 }
