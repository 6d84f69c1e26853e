/*
 * Writes a master/detail set of forms to an Excel sheet as flat rows: each row is the selected
 * field values of one top-level tuple followed by those of one tuple from each nested child form,
 * so a master tuple repeats on every row of its details. writeFormTupleGroup optionally writes a
 * bold heading row built by getColumnHeadings, then starts writeTuple, which walks the tuples
 * depth-first while passing the parent values down and hands each completed row to writeData. All
 * three methods advance the inherited currentSheetRowNumber. Field and child selection come from
 * the two name lists given to the constructor.
 */
package hr.fer.zpm.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.DoubleField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarbinaryField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.MultiValueField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/*
 * slog polja s forme  -->  excel tablica, prva grupa je tuple core a ostale se posle nadovezuju
 */

public class MDFrameReportExcelFlat extends MDFrameReportExcel {

  /**
   * Full names of form fields that get a column; visible fields not in this list are skipped but
   * still counted when indexing grid table columns.
   */
  private List<String> includeFFNames;

  /**
   * Full names of child forms whose tuples are joined into the rows; writeTuple does not descend
   * into children missing from this list.
   */
  private List<String> checkedFormNames;

  public MDFrameReportExcelFlat(List<String> includeFFNames, List<String> checkedFormNames) {
    super();
    this.includeFFNames = includeFFNames;
    this.checkedFormNames = checkedFormNames;
    showGridlinesInMultiFormReport = true;
  }

  protected void writeFormTupleGroup(HSSFSheet sheet, ClassicForm form, List<ClassicForm> forms, int level, boolean singleTuple, LongJobThread longJobThread, MDFrameReportExcel.Info info) throws CustomException {
    // A heading row is written only for these two header settings; with any other setting, data
    // rows start at the current row.
    if (excelReportAttributeHeader.equals("Duga imena stupaca") || excelReportAttributeHeader.equals("Kratka imena stupaca")) {
      HSSFRow row = sheet.createRow(currentSheetRowNumber);
      List<String> columnHeadings = getColumnHeadings(form, forms);
      for (int i = 0; i < columnHeadings.size(); i++) {
        String heading = columnHeadings.get(i);
        HSSFCell cell =  row.createCell(i);
        cell.setCellValue(heading);
        cell.setCellType(HSSFCell.CELL_TYPE_STRING);
        // Each heading cell is styled bold with the inherited header weight through the shared
        // style map.
        ExcelCellStyleProperty csp = new ExcelCellStyleProperty();
        csp.setFontBoldweight(headerFont_weight);
        HSSFCellStyle cellStyle = ExcelCellStyleProperty.createCellStyle(cellStyleMap, csp, workBook);
        cell.setCellStyle(cellStyle);
      }
      currentSheetRowNumber++;
    }
    // Starts with no parent values, so the top-level form's values begin at column 0.
    writeTuple(sheet, form, forms, level, singleTuple, longJobThread, new ArrayList<Object>());
  }

  /**
   * Builds the headings depth-first: first this form's included fields in visible order, then the
   * headings of each child form, following the order of the forms list.
   */
  private List<String> getColumnHeadings(ClassicForm form, List<ClassicForm> forms) throws CustomException {
    List<FormField> ffields = form.getVisibleFormFields().getList();
    Iterator<FormField> ffIterator = ffields.iterator();
    List<String> columnHeadings = new ArrayList<String>();
    // Counts every visible field, including excluded ones, so it matches the grid table's column
    // index.
    int relativeColumn = 0;
    while (ffIterator.hasNext()) { // za sva prikazana polja ove forme
      FormField ff = ffIterator.next();

      if (!includeFFNames.contains(ff.getFullName())) {
        ++relativeColumn;
        continue;
      }
      String headerColumnText;
      if (excelReportAttributeHeader.equals("Duga imena stupaca")) {
        // For a single grid form the long name is read from the table header of the same column.
        if (singleFormGridReport) {
          JTable jtable = ((GridForm)form).getTablePanel();
          TableColumnModel tcm = jtable.getColumnModel();
          headerColumnText = tcm.getColumn(relativeColumn).getHeaderValue().toString();
          // An HTML-formatted header is replaced by the field's pre-label text; if that lookup
          // throws, the HTML header text is kept.
          if (headerColumnText.startsWith("<html>")) {
            try {
              headerColumnText = ((GridForm)form).getVisibleFormField(relativeColumn).getPreLabel().getText();
            }
            catch (Exception e) {
              // ostaje tekst iz zaglavlja tablice
            }
          }
        } else {
          headerColumnText = ff.getReportLongName();
        }
      } else {
        headerColumnText = ff.getReportShortName();
      }
      columnHeadings.add(headerColumnText);
      ++relativeColumn;
    }

    Iterator<ClassicForm> formIterator = forms.iterator();
    while (formIterator.hasNext()) {
      ClassicForm childForm = formIterator.next();
      // Headings are added for every child whose master is this form, whether or not it appears in
      // checkedFormNames.
      if (childForm.getMasterForm() == form) {
        columnHeadings.addAll(getColumnHeadings(childForm, forms));
      }
    }

    return columnHeadings;
  }

  /**
   * Recursively emits rows for the current parent tuple: podaci holds the values already collected
   * from ancestor forms. For each tuple of this form, the values are copied and this form's values
   * appended; the result is then passed to each checked child or, if there is none, written as one
   * row. Two master tuples with three child tuples each give six rows, each repeating its master's
   * values.
   */
  private void writeTuple(HSSFSheet sheet, ClassicForm form, List<ClassicForm> forms, int level, boolean singleTuple, LongJobThread longJobThread, List<Object> podaci) throws CustomException {
    int relativeColumn = 0;
    JTable jtable = null;
    if (form instanceof GridForm) {
      jtable = ((GridForm)form).getTablePanel();
    }

    List<Object> newPodaci = new ArrayList<Object>();
    String gridFormValue = null;
    DbCursor dbc = form.getDbCursor();
    // singleTuple writes only the tuple the form is on; otherwise every cursor row is written. A
    // form with no rows takes the else branch below.
    int end = 1;
    if (!singleTuple) {
      end = dbc.getRowCount();
    }
    if (end > 0) {
      for (int formCurrentRow = 1; formCurrentRow <= end; formCurrentRow++) {
        // Each tuple restarts from the parent's values so sibling tuples do not accumulate each
        // other's columns.
        newPodaci.clear();
        newPodaci.addAll(podaci);
        // Child forms (level above 0) are rewound to their first tuple for every parent tuple; the
        // top form is taken as already placed on the tuple where the report starts (its first, or
        // the shown one for a report of the shown record only).
        if (formCurrentRow > 1) {
          form.moveToNextTupleForReport();
        } else {
          if (level > 0) {
            form.moveToFirstTupleForReport();
          }
        }
        List<FormField> ffields = form.getVisibleFormFields().getList();
        Iterator<FormField> ffIterator = ffields.iterator();
        relativeColumn = 0;
        while (true) {
          if (!ffIterator.hasNext()) {
            break; // kraj ove forme
          }
          FormField ff = ffIterator.next();

          if (!includeFFNames.contains(ff.getFullName())) {
            ++relativeColumn;
            continue;
          }
          gridFormValue = null;
          WrapperField wf = ff.getWrapperField();
          if (form instanceof GridForm) { // uzmi vrijednost iz gridFormPanela a ne direktno iz combofielda
            // Grid values come from the table model: currentTupleNumber is 1-based while table
            // rows are 0-based, and the column is the position among all visible fields.
            gridFormValue = (String)jtable.getModel().getValueAt(form.getCurrentTupleNumber() - 1, relativeColumn);
          }
          Object value;
          // A null field value becomes a blank cell in writeData.
          if (wf.isNull()) {
            value = null;
          } else {
            if (ff instanceof ComboBoxFormField) {
              String displayValue;
              if (form instanceof GridForm) {
                displayValue = gridFormValue;
              } else {
                String val = ff.getWrapperField().getFormatted();
                displayValue = ((ComboBoxFormField)ff).getDisplayValue(val);
              }
              value = displayValue;
            } else {
              // Only integer fields on non-grid forms produce a non-string value; grid forms
              // always yield table text, and decimals and the other listed types are formatted
              // strings, so writeData writes them as text cells.
              if (wf instanceof IntegerField) {
                if (form instanceof GridForm) {
                  value = gridFormValue;
                } else {
                  value = wf.getInteger();
                }
              } else {
                if (wf instanceof DoubleField || wf instanceof DecimalField) {
                  if (form instanceof GridForm) {
                    value = gridFormValue;
                  } else {
                    value = wf.getFormatted();
                  }
                } else {
                  if (wf instanceof DateField || wf instanceof CharField || wf instanceof LongvarcharField || wf instanceof MultiValueField || wf instanceof TimestampField) {
                    if (form instanceof GridForm) {
                      value = gridFormValue;
                    } else {
                      value = wf.getFormatted();
                    }
                  } else {
                    if (wf instanceof LongvarbinaryField) {
                      // Binary content is written as a fixed placeholder; field types not listed
                      // here become the text "unknown type".
                      value = "[binary]";
                    } else {
                      value = "unknown type";
                    }
                  }
                }
              }
            }
          }
          relativeColumn++;
          newPodaci.add(value);
        }

        Iterator<ClassicForm> formIterator = forms.iterator();
        boolean nasao = false;
        while (formIterator.hasNext()) { // sljedeće child forme
          ClassicForm childForm = formIterator.next();
          // The recursion writes the rows, so nasao records that this tuple's row was handed on
          // instead of written here.
          if (childForm.getMasterForm() == form && checkedFormNames.contains(childForm.getFullName())) {
            nasao = true;
            writeTuple(sheet, childForm, forms, level + 1, singleTuple, longJobThread, newPodaci);
          }
        }
        if (!nasao) {
          writeData(sheet, newPodaci);
        }
        // The stop check runs after every tuple, and the return ends only this level; each caller
        // checks the flag again when its own loop turn finishes.
        if (longJobThread != null && longJobThread.isStopped()) {
          return;
        }
        // Progress advances once per top-level tuple, not per written row.
        if (longJobThread != null && level == 0) {
          longJobThread.dialog.updateProgress();
        }
      } // end of for
    } else {
      // A form with no tuples still yields one row holding only the parent values, so its own and
      // deeper columns stay empty.
      newPodaci.clear();
      newPodaci.addAll(podaci);
      writeData(sheet, newPodaci);
    }
  }

  /**
   * Writes one sheet row, one cell per collected value from column 0, after the inherited
   * row-limit check; the number of cells is the size of the list, not the number of headings.
   */
  private void writeData(HSSFSheet sheet, List<Object> podaci) throws CustomException {
    // upisuje jedan redak s prikupljenim podacima
    checkMaxRowNumber(currentSheetRowNumber);
    HSSFRow row = sheet.createRow(currentSheetRowNumber);
    // The style properties are shared by the whole row, so a null cell takes the alignment set by
    // the cell before it.
    ExcelCellStyleProperty csp = new ExcelCellStyleProperty();
    for (int i= 0; i < podaci.size(); i++) {
      Object value = podaci.get(i);
      HSSFCell cell = row.createCell(i);
      if (value == null) {
        cell.setCellType(HSSFCell.CELL_TYPE_BLANK);
      }
      else if (value instanceof String) {
        csp.setAlignment(HSSFCellStyle.ALIGN_LEFT);
        cell.setCellType(HSSFCell.CELL_TYPE_STRING);
        cell.setCellValue((String)value);
      }
      else if (value instanceof Number) {
        csp.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
        cell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
        // A Number of any other type gets the numeric cell type but no value.
        if (value instanceof Integer) {
          cell.setCellValue(((Integer)value).intValue());
        }
        else if (value instanceof Double) {
          cell.setCellValue(((Double)value).doubleValue());
        }
        else if (value instanceof Short) {
          cell.setCellValue(((Short)value).shortValue());
        }
        else if (value instanceof Long) {
          cell.setCellValue(((Long)value).longValue());
        }
      }
      else if (value instanceof Date) {
        csp.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
        cell.setCellType(HSSFCell.CELL_TYPE_STRING);
        cell.setCellValue((Date)value);
      }

      // The style is taken from the inherited style map for the current alignment properties.
      HSSFCellStyle cellStyle = ExcelCellStyleProperty.createCellStyle(cellStyleMap, csp, workBook);
      cell.setCellStyle(cellStyle);
    }
    // Advances the shared row counter so the next call writes the row below.
    currentSheetRowNumber++;
  }

}
