package com.ibm.sqlassist.support;

/**
 * The value of the editable "Name" (AS name) cell of a ColumnNSelectorEditorTable.
 */
public class ColumnNSelectorEditorNameColumn {

	private String name;
	private String originalName;

	public ColumnNSelectorEditorNameColumn(String name, String originalName) {
		this.name = name;
		this.originalName = originalName;
	}

	public String getName() {
		return name;
	}

	public String getOriginalName() {
		return originalName;
	}

	/**
	 * Returns true if the name differs from the original name.
	 */
	public boolean isNameChanged() {
		return !name.equals(originalName);
	}

	public void setName(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
