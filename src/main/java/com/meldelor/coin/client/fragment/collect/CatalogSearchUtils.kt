/*
 * Declares an empty class with no members or behaviour.
 */
package com.meldelor.coin.client.fragment.collect

class CatalogSearchUtils
