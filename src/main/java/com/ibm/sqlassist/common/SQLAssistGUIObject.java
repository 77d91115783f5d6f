package com.ibm.sqlassist.common;

/**
 * A GUI object an embedder may attach to an SQLAssistPanel (setGui/getGui);
 * SQL Assist itself keeps no state in it.
 */
public class SQLAssistGUIObject {
}
