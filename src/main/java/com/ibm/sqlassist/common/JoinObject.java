package com.ibm.sqlassist.common;

/**
 * One join condition between a column of one table panel and a column of
 * another: ON (table1.col1 operator table2.col2), with a join type
 * (0 inner / not set, 1 left outer, 2 right outer, 3 full outer).
 */
public class JoinObject {

	private JoinListPanelObject joinTable1;
	private JoinListPanelObject joinTable2;
	private ColumnObject joinCol1;
	private ColumnObject joinCol2;
	private int joinType;
	private String joinOperator;

	/**
	 * Joins the columns currently selected in the lists of the two panels.
	 */
	public JoinObject(JoinListPanelObject joinTable1, JoinListPanelObject joinTable2, int joinType, String joinOperator) {
		this(joinTable1, joinTable2, (String)joinTable1.getList().getSelectedValue(),
			(String)joinTable2.getList().getSelectedValue(), joinType, joinOperator);
	}

	/**
	 * Joins the named columns of the two panels' tables.
	 */
	public JoinObject(JoinListPanelObject joinTable1, JoinListPanelObject joinTable2, String joinColName1, String joinColName2, int joinType, String joinOperator) {
		this.joinTable1 = joinTable1;
		this.joinTable2 = joinTable2;
		this.joinCol1 = joinTable1.getTable().getColumn(joinColName1);
		this.joinCol2 = joinTable2.getTable().getColumn(joinColName2);
		this.joinType = joinType;
		this.joinOperator = joinOperator;
	}

	/**
	 * Returns table1.column1, the table by its reference name (getName(true)).
	 */
	public String getJoin1Name() {
		return joinTable1.getTable().getName(true) + "." + joinCol1.getName();
	}

	/**
	 * Returns table2.column2, the table by its reference name (getName(true)).
	 */
	public String getJoin2Name() {
		return joinTable2.getTable().getName(true) + "." + joinCol2.getName();
	}

	public ColumnObject getJoinCol1() {
		return joinCol1;
	}

	public ColumnObject getJoinCol2() {
		return joinCol2;
	}

	public String getJoinOperator() {
		return joinOperator;
	}

	public JoinListPanelObject getJoinTable1() {
		return joinTable1;
	}

	public JoinListPanelObject getJoinTable2() {
		return joinTable2;
	}

	public int getJoinType() {
		return joinType;
	}

	/**
	 * Returns the display text of the join type.
	 */
	public String getTypeName() {
		switch (joinType) {
			case 1:
				return SQLAssistStrings.getText(SQLAssistStrings.JoinsLeftOuterJoin);
			case 2:
				return SQLAssistStrings.getText(SQLAssistStrings.JoinsRightOuterJoin);
			case 3:
				return SQLAssistStrings.getText(SQLAssistStrings.JoinsFullOuterJoin);
			default:
				return SQLAssistStrings.getText(SQLAssistStrings.JoinsInnerJoin);
		}
	}

	public boolean isOuterJoin() {
		return joinType >= 1 && joinType <= 3;
	}

	public void setJoinOperator(String joinOperator) {
		this.joinOperator = joinOperator;
	}

	public void setJoinTable1(JoinListPanelObject joinTable1) {
		this.joinTable1 = joinTable1;
	}

	public void setJoinTable2(JoinListPanelObject joinTable2) {
		this.joinTable2 = joinTable2;
	}

	public void setJoinType(int joinType) {
		this.joinType = joinType;
	}
}
