/*
 * Grid counterpart of the form-building part of MLForm: definirajMLListe creates one TextFormField
 * per language and column of the RowWrapperML's wfieldsML list, in row-major order, and appends
 * them to ffieldsML. Widths come per column from lengthList, and each field is labelled with its
 * wrapper field's long name.
 */
package isvu.app.standalone.gui.form.common;

import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.common.RowWrapperML;

import java.util.ArrayList;
import java.util.List;

public class MLListaForm extends GridForm {

  protected List ffieldsML = new ArrayList(10);
  /**
   * Integer widths indexed by column; callers fill it before definirajMLListe.
   */
  protected List lengthList = new ArrayList(2);
  private int defaultFormFieldLength = 20;

  public MLListaForm(FormFrame frame) {
    super(frame);
  }

  public MLListaForm(FormFrame frame, String title) {
    super(frame, title);
  }

  public void setDefaultFormFieldLength(int defaultFormFieldLength) {
    this.defaultFormFieldLength = defaultFormFieldLength;
  }

  protected void definirajMLListe() {
    definirajMLListe(null);
  }

  protected void definirajMLListe(String[] reportShortNamePrefixes) {
    // An empty list gets a single default width, which covers column 0 only, so more columns need
    // their widths added beforehand.
    if (lengthList.size() == 0) lengthList.add(new Integer(defaultFormFieldLength));
    int numberOfLanguages = ( (RowWrapperML) wrapper).getNumberOfLanguages();
    int numberOfColumns = ( (RowWrapperML) wrapper).getNumberOfColumns();
    List wfieldsML = ( (RowWrapperML) wrapper).getWfieldsML();
    List keysML = ( (RowWrapperML) wrapper).getKeysML();

    for (int row = 0; row < numberOfLanguages; row++) {
      for (int column = 0; column < numberOfColumns; column++) {
        WrapperField wf = (WrapperField) wfieldsML.get(row * numberOfColumns + column);
        String formFieldName = "F." + wf.getName();
        // Unlike MLForm, every column carries a label, and only report short names are set.
        String labelText = wf.getLongName();
        TextFormField tf =
            new TextFormField(formFieldName, labelText, "", ( (Integer) lengthList.get(column)).intValue(), this);

        if (reportShortNamePrefixes != null) {
          String reportShortName = reportShortNamePrefixes[column] + "_" + keysML.get(row);
          tf.setUserDefinedReportShortName(reportShortName);
        }

        ffieldsML.add(tf);
      }
    }
  }

}
