/*
 * Table model for the rule list, where columns 0 and 1 hold text and every later column holds a
 * Boolean. A side list keeps each row's List<GrandValue>, and removeRow keeps that list aligned
 * with the rows.
 */
package plm.grandright.client.model;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;

import plm.corba.grandRight.GrandValue;

/**
 * 功能描述：规则列表模型，第三列起为操作（显示为复选框），每行保存该规则的数据
 *
 */
public class BooleanTableModel extends DefaultTableModel {

	private static final long serialVersionUID = 1L;
	/**
	 * Entry i belongs to table row i; setting rows out of order leaves null gaps.
	 */
	private List<List<GrandValue>> conditionValues = new ArrayList<List<GrandValue>>();

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		// JTable renders Boolean columns as check boxes, so every operation column from index 2 on
		// shows ticks.
		return columnIndex < 2 ? String.class : Boolean.class;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	public void setConditionValue(int row, List<GrandValue> values) {
		// Pads with null so set() at index row is valid; e.g. with size 1 and row 3, nulls are
		// added at 1, 2 and 3, then 3 is replaced.
		while (conditionValues.size() <= row)
			conditionValues.add(null);
		conditionValues.set(row, values);
	}

	public List<GrandValue> getConditionValueAt(int row) {
		return conditionValues.get(row);
	}

	public void removeAllConditionValue() {
		// Clears only the side list; the table rows are left as they are.
		conditionValues.clear();
	}

	@Override
	public void removeRow(int row) {
		// Rows added without setConditionValue have no entry, hence the guard; removing here keeps
		// list index i matching row i.
		if (row < conditionValues.size())
			conditionValues.remove(row);
		super.removeRow(row);
	}
}
