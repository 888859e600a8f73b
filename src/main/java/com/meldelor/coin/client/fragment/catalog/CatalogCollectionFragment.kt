/*
 * Reuses OfficialSeriesFragment unchanged as the "My Collection" catalog tab.
 */
package com.meldelor.coin.client.fragment.catalog

class CatalogCollectionFragment : OfficialSeriesFragment() {

}
