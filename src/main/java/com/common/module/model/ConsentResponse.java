package com.common.module.model;

/**
 * Response of the consent server's POST consent/policy-button. The app does not read its body, so
 * no fields are mapped.
 */
public class ConsentResponse {
}
