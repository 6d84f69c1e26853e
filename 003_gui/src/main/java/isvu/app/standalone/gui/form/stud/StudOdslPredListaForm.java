/*
 * Lists, in a grid, StudOdslPredWrapper rows for a course and student, with the student's names,
 * the course status and two yes/no flags. The constructor sets up the wrapper, then the fields,
 * then the layout. It then builds the blue renderers by walking formFields, so that step must come
 * after the fields exist. For each row, getCellRenderer chooses between a blue renderer from the
 * map and the parent's renderer. In lookup mode the table allows several rows to be selected.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.StudOdslPredWrapper;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;

public class StudOdslPredListaForm extends GridForm {
    
    /**
     * Maps each form field to its blue renderer; it is filled once in the constructor and read by
     * getCellRenderer.
     */
    private Map renderersForSpecialRow = new HashMap(40);
    protected StudOdslPredWrapper studOdslPred;

  public StudOdslPredListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
    createRenderersForSpecialRow();
  }

  public void setDefaultWrapper() {
      RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
      // The attach pattern joins the student through studVU and also joins the status row. The
      // fetch fields name the student's names, the status row and studVU.datIspis, so those
      // columns come with each row.
      rwec.setAttachPattern("/studOdslPred/studVU/stud|/studOdslPred/statUpPred");
      setWrapper(studOdslPred = new StudOdslPredWrapper(rwec));
      // Rows are sorted by student surname, then by first name.
      studOdslPred.setOrderBy(new WrapperField[] {
                              studOdslPred.studVU.stud.prezStud,
                              studOdslPred.studVU.stud.imeStud});
    setFetchFields(new Object[] {
                   studOdslPred,
                   studOdslPred.studVU.stud.imeStud,
                   studOdslPred.studVU.stud.prezStud,
                   studOdslPred.statUpPred,
                   studOdslPred.studVU.datIspis});
  }
  public void setDefaultFormFields(){
        FormField sifVUFF = new TextFormField("F.sifVU",
                  "Visoko učilište", "", 4, this);
    addFormField(sifVUFF, studOdslPred.sifVU,false,true);
      FormField sifPredFF = new TextFormField("F.sifPred",
                  "Predmet", "", 4, this);
    addFormField(sifPredFF, studOdslPred.sifPred,false,true);
      FormField JMBAGFF = new TextFormField("F.JMBAG",
                  "JMBAG", "", 7, this);
    addFormField(JMBAGFF, studOdslPred.JMBAG);
      FormField imeStudFF = new TextFormField("F.imeStud",
                  "Ime studenta", "", 12, this);
    addFormField(imeStudFF, studOdslPred.studVU.stud.imeStud);
      FormField prezStudFF = new TextFormField("F.prezStud",
                  "Prezime studenta", "", 17, this);
    addFormField(prezStudFF, studOdslPred.studVU.stud.prezStud);
      FormField datIspisFF = new TextFormField("F.datIspis",
                  "Datum ispisa studenta s VU", "", 25, this);
    addFormField(datIspisFF, studOdslPred.studVU.datIspis,false,false);
    datIspisFF.setUserDefinedReportLongName("Datum ispisa s VU");
      FormField sifStatUpPredFF = new TextFormField("F.sifStatUpPred",
                  "Status predmeta", "", 4, this);
    addFormField(sifStatUpPredFF, studOdslPred.sifStatUpPred);
      FormField opisStatUpPredFF = new TextFormField("F.opisStatUpPred",
                  "Opis statusa", "", 20, this);
    addFormField(opisStatUpPredFF, studOdslPred.statUpPred.opisStatUpPred);
    // One pair of arrays serves both flag combos: "1" shows as Da and "0" as Ne, with "0" preset.
    String values2[] = {"1","0"};
    String displayValues2[] = {"Da","Ne"};
      ComboBoxFormField imaPreduvjetFF = ComboBoxFormFieldFactory.
                  createComboBoxFormField("F.imaPreduvjet",
                  "Ispunjen preduvjet za polaganje", "", 2, values2, displayValues2, "0",false, this);
    addFormField(imaPreduvjetFF,studOdslPred.imaPreduvjet,true,false);
      FormField centarVUIRazStudijFF = new TextFormField("F.centarVUIRazStudij",
                  "Centar VU(način izvedbe)", "", 10, this);
    addFormField(centarVUIRazStudijFF, studOdslPred.centriVUInacinIzvedbe);
      ComboBoxFormField naAktivnomStudijuFF = ComboBoxFormFieldFactory.
                  createComboBoxFormField("F.naAktivnomStudiju",
                  "Predmet na aktivnom studiju studenta", "", 2, values2, displayValues2, "0",false, this);
    addFormField(naAktivnomStudijuFF,studOdslPred.naAktivnomStudiju,true,false);
  }
  
/**
 * The parent's setLookup runs first. The selection mode changes only when isLookup then reports
 * true; otherwise it is left as it was.
 */
public void setLookup(boolean isLookup){
    super.setLookup(isLookup);
    // In lookup mode the table allows multiple selection.
    if(isLookup()) tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
}
/**
 * Builds one renderer for each form field present at that moment, blue when unselected and a
 * darker blue when selected. It runs last in the constructor, after the fields have been added.
 */
private void createRenderersForSpecialRow(){
    for (int i = 0; i < formFields.size(); i++) {
      FormField ff = (FormField) formFields.get(i);
      GridCellRenderer gcr = new GridCellRenderer(ff);
      gcr.setForegroundUnselected(Color.blue);
      gcr.setForegroundSelected(Color.blue.darker());
      
      renderersForSpecialRow.put(ff, gcr);
    }
}
/**
 * For example, a row whose imaPreduvjet is "0" gives 0, which is below 1, so the cell takes the
 * blue renderer stored for ff. A row with "1" falls through to the parent's renderer.
 */
protected TableCellRenderer getCellRenderer(int row,FormField ff){
    // rows without a fulfilled prerequisite are drawn in blue
    if(getShortValue(studOdslPred.imaPreduvjet,row)<1 ) return (GridCellRenderer)renderersForSpecialRow.get(ff);
    return super.getCellRenderer(row, ff);
    
}
}
