package com.dorbelia.tmz.service.bean.responsebean;

/**
 * The goods list's name for the product types answer (productType/): the same answer.
 */
public class ZhanDianShangPinResponse extends ProductTypeResponse {
}
