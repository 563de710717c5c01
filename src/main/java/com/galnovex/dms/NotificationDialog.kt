/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.galnovex.dms

class NotificationDialog
