package com.solbevo.doudian.bean;

import java.io.Serializable;

/**
 * Serializable base of the response beans. It declares no fields: each subclass declares its own
 * result (Gson rejects a field name declared twice in one hierarchy).
 */
public class ParentBean implements Serializable {
}
