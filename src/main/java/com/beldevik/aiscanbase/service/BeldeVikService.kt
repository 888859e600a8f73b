/*
 * Declares an empty interface with no members to implement.
 */
package com.beldevik.aiscanbase.service

interface BeldeVikService {
}
