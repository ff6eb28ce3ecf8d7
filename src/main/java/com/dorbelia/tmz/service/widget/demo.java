/*
 * Empty class with no fields or methods.
 */
package com.dorbelia.tmz.service.widget;

public class demo {
}
