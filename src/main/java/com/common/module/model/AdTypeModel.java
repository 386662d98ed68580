package com.common.module.model;

/**
 * Response type of ApiInterface.getAdType (GET /AdType). Nothing in the app calls it or reads its
 * body, so no fields are mapped.
 */
public class AdTypeModel {
}
