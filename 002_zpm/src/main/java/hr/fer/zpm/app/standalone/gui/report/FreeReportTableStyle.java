/*
 * Shows a DbCursor's rows as a report table. An inner Swing table model reads each cell by moving
 * the cursor to the row and formatting the matching wrapper field. A JTable built with one column
 * per field, aligned by SQL type, is wrapped in a JTableLens and set as this style's table. An
 * inner lens then supplies black borders, header styling, wider insets and fonts. labels and
 * wrapperFields are parallel arrays indexed by column.
 */
package hr.fer.zpm.app.standalone.gui.report;

import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.WrapperField;

import inetsoft.report.TableLens;
import inetsoft.report.lens.swing.JTableLens;
import inetsoft.report.style.TableStyle;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.lang.reflect.Array;
import java.sql.SQLException;
import java.sql.Types;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class FreeReportTableStyle extends CommonTableStyle
{
  public String labels[];
  public WrapperField wrapperFields[];
  public DbCursor dbcursor;

  class FreeReportTableModel extends AbstractTableModel
  {
    public FreeReportTableModel()
    {
    }

    public String getColumnName(int c)
    {
      // labels sets both the column names and the column count, so wrapperFields needs at least as
      // many entries.
      return labels[c];
    }

    public int getRowCount()
    {
      return dbcursor.getRowCount();
    }

    public int getColumnCount()
    {
      return Array.getLength(labels);
    }

    public Object getValueAt(int r, int c)
    {
      String val = "";
      try
      {
        // Model rows are 0-based and the cursor is fetched at r + 1; the text of field c is read
        // after this positioning.
        dbcursor.fetchAbsolute(r + 1);
      }
      catch (SQLException e)
      {}

      WrapperField wf = wrapperFields[c];

      val = wf.getFormatted();

      return val;
    }

    public boolean isCellEditable(int r, int c)
    {
      return false;
    }
  }

  public FreeReportTableStyle(DbCursor dc, WrapperField as1[], String as[])
  {
    dbcursor = dc;
    wrapperFields = as1;
    labels = as;
    JTable jtable = new JTable(new FreeReportTableModel());

    TableColumnModel tcm = jtable.getColumnModel();
    // The auto-created columns are removed and rebuilt with model index k, width 100 and a
    // renderer chosen by field type.
    while (tcm.getColumnCount() > 0)
      tcm.removeColumn(tcm.getColumn(0));
    
    for (int k = 0; k < Array.getLength(as1); k++)
    {
      TableColumn tc = new TableColumn(k, 100);

      WrapperField wf = as1[k];
      int align;

      // INTEGER, SMALLINT, DOUBLE and DECIMAL fields are right-aligned; all others are left-aligned.
      if ((wf.getType() == Types.INTEGER) || (wf.getType() == Types.SMALLINT) || (wf.getType() == Types.DOUBLE) || (wf.getType() == Types.DECIMAL)) align = SwingConstants.RIGHT;
      else align = SwingConstants.LEFT;

      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      renderer.setHorizontalAlignment(align);

      tc.setCellRenderer(renderer);

      tcm.addColumn(tc);
    }

    JTableLens jtableLens = new JTableLens(jtable);

    this.setRowAutoSize(true);
    this.setColAutoSize(true);
    this.setApplyAlignment(true);
    this.setApplyInsets(true);
    this.setLineWrap(true);
    this.setTable(jtableLens);

    setFonts();
  }

  protected TableLens createStyle(TableLens tablelens)
  {
    // The lens passed in is ignored; the inner lens reads through to this style's table.
    return new FreeReportTableLens();
  }

  class FreeReportTableLens extends TableStyle.Transparent
  {
    FreeReportTableLens()
    {
      super(FreeReportTableStyle.this);
    }

    public Color getRowBorderColor(int i, int j)
    {
      return Color.black;
    }

    public Color getColBorderColor(int i, int j)
    {
      return Color.black;
    }

    public int getRowBorder(int i, int j)
    {
      if ((i != -1) && (i != this.lastRow())) return 4097;
      else return 4097;
    }

    public int getColBorder(int i, int j)
    {
      if ((j != -1) && (j != this.lastCol())) return 4097;
      else return 4097;
    }

    public int getAlignment(int i, int j)
    {
      // Row 0 gets alignment 1; other cells take the underlying table's alignment.
      if (i == 0) return 1;

      return FreeReportTableStyle.this.getTable().getAlignment(i, j);
    }

    public Color getBackground(int i, int j)
    {
      // Row 0 keeps the style's background, and every other row is white.
      if (i == 0)
      {
        return super.getBackground(i, j);
      }

      return Color.white;
    }

    public Insets getInsets(int i, int j)
    {
      // Adds 2 to the left and right insets of the underlying cell, or uses 0, 2, 0, 2 when it has
      // none.
      Insets s = FreeReportTableStyle.this.getTable().getInsets(i, j);
      if (s != null) return new Insets(s.top, s.left + 2, s.bottom, s.right + 2);

      return new Insets(0, 2, 0, 2);
    }

    public Font getFont(int i, int j)
    {
      // The header font is used on the first or last row or column whenever the matching format
      // flag is set.
      if ((isFormatFirstRow() && i == 0) || (isFormatFirstCol() && j == 0) || (isFormatLastRow() && i == this.lastRow()) || (isFormatLastCol() && j == this.lastCol()))
      {
        return getHeaderFont();
      }
      else
      {
        return getNormalFont();
      }
    }
  }
}
