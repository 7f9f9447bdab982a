package com.gd.sdk.dto;

/**
 * The data of an HTTP answer, handed to GDBaseActivity's callbacks.
 */
public class GDData {
}
