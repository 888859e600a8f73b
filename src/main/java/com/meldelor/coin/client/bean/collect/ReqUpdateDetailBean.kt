/*
 * Carries the fields for updating a collection entry's detail as mutable properties that start
 * null and stay null until assigned. These cover descriptive text, custom size, weight,
 * denomination and serial values, several uri strings, and image data.
 */
package com.meldelor.coin.client.bean.collect

class ReqUpdateDetailBean {
    var title: String? = null
    var years: String? = null
    var mint: String? = null
    var value: String? = null

    /**
     * isCoin is typed as a String here, not a Boolean.
     */
    var isCoin: String? = null
    var notes: String? = null
    var priceGrade: String? = null
    var priceLevel: String? = null
    /**
     * The custom fields are plain strings, so any number format is left to whoever fills them.
     */
    var customSize: String? = null
    var customWeight: String? = null
    var customDenomination: String? = null
    var dateAccquired: String? = null
    var customSerialNumber: String? = null

    /**
     * uri	nullable
     */
    var uri: String? = null

    /**
     * uniqUri	nullable
     */
    var uniqUri: String? = null

    /**
     * setUri	nullable
     */
    var setUri: String? = null

    var collectUri: String? = null

    /**
     *imgs	nullable
     */
    var imgs: String? = null

    /**
     *vrImg	nullable
     */
    var vrImg: String? = null

    /**
     *collectImgs	nullable
     */
    var collectImgs: List<String?>? = null

    /**
     *vrMaterialImgs	nullable
     */
    var vrMaterialImgs: List<String?>? = null

}
