package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.DuznostMLWrapper;

import java.util.List;

public class DuznostMLForm extends MLForm {
    /**
     *  omotacka klasa za dužnosti
     */
    protected DuznostMLWrapper duznostWrapper;

     /**
      * Field widths per ML column, indexed by column in definirajMLListe, so it needs at least as
      * many entries as the wrapper has columns.
      */
     private int[] defLength = { 40, 15, 40, 15 };

    public DuznostMLForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

     public void setDefaultWrapper() {
           setWrapper(duznostWrapper = new DuznostMLWrapper());
           duznostWrapper.setDefaultOrderBy();
        }


   public void setDefaultFormFields() {
        setDefaultFormFieldLengths(new int[] { 40, 15, 40, 15 });
        definirajMLListe();

        FormField sifDuznostFF = new TextFormField("F.sifDuznost",
            "Dužnost", "", 4, this);
        addFormField(sifDuznostFF, duznostWrapper.sifDuznost);

        simpleLayoutAddNewline();

        List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();

        // Dodaj prvo formu od defaultnog jezika, s labelom "Kratica i naziv (M)"
        FormField defaultLangFF = (FormField) ffieldsML.get(1);
        WrapperField defaultLangWf = (WrapperField) wfieldsML.get(1);
        defaultLangFF.getPreLabel().setText("Kratica i naziv (M)");

      addFormField(defaultLangFF, defaultLangWf);
      defaultLangFF.setInputEnabled(true);
      defaultLangFF.setUpdateEnabled(true);
      defaultLangFF.setQueryEnabled(true);

      defaultLangFF = (FormField) ffieldsML.get(0);
      defaultLangWf = (WrapperField) wfieldsML.get(0);

      addFormField(defaultLangFF, defaultLangWf);
      defaultLangFF.setInputEnabled(true);
      defaultLangFF.setUpdateEnabled(true);
      defaultLangFF.setQueryEnabled(true);

        simpleLayoutAddNewline();
      defaultLangFF = (FormField) ffieldsML.get(3);
        defaultLangWf = (WrapperField) wfieldsML.get(3);
        defaultLangFF.getPreLabel().setText("Kratica i naziv (Ž)");

        addFormField(defaultLangFF, defaultLangWf);
        defaultLangFF.setInputEnabled(true);
        defaultLangFF.setUpdateEnabled(true);
        defaultLangFF.setQueryEnabled(true);

      defaultLangFF = (FormField) ffieldsML.get(2);
      defaultLangWf = (WrapperField) wfieldsML.get(2);

      addFormField(defaultLangFF, defaultLangWf);
      defaultLangFF.setInputEnabled(true);
      defaultLangFF.setUpdateEnabled(true);
      defaultLangFF.setQueryEnabled(true);

        simpleLayoutAddNewline();
        simpleLayoutAddNewline();
        addGraphicLine(4, 11, 56);
        simpleLayoutAddNewline();

        // Dodaje se naslov "Kratica i naziv dužnosti na ostalim jezicima"
        dodajNaslovOstalihJezika(5, 23, 23, "Kratica i naziv dužnosti na ostalim jezicima");


        // Dodaj polja za ostale jezike
        for (int i = 2; i < ffieldsML.size()/2; i++) {

          FormField otherLangFF1 = (FormField) ffieldsML.get(i*2 + 1);
          WrapperField otherLangWf1 = (WrapperField) wfieldsML.get(i*2 + 1);
          addFormField(otherLangFF1, otherLangWf1);

          FormField otherLangFF2 = (FormField) ffieldsML.get(i*2);
          WrapperField otherLangWf2 = (WrapperField) wfieldsML.get(i*2);
          addFormField(otherLangFF2, otherLangWf2);

          // parni i = muški rod, neparni i = ženski rod
          if(i%2==0) otherLangFF1.getPreLabel().setText(otherLangFF1.getPreLabel().getText() + "(M)");
          else otherLangFF1.getPreLabel().setText(otherLangFF1.getPreLabel().getText() + "(Ž)");

          otherLangFF1.setInputEnabled(true);
          otherLangFF1.setUpdateEnabled(true);
          otherLangFF1.setQueryEnabled(true);

          otherLangFF2.setInputEnabled(true);
          otherLangFF2.setUpdateEnabled(true);
          otherLangFF2.setQueryEnabled(true);

          simpleLayoutAddNewline();
        }
    }

  /**
   * Metoda koja se poziva nakon unosa; poziva provjeriRetke().
   *
   * @return boolean: default=true, da nastavi dalje, false inače
   */
  public boolean afterInsertCheck() {
    return provjeriRetke();
  }

  /**
   * Metoda koja se poziva nakon update-a; poziva provjeriRetke().
   *
   * @return boolean: default=true, da nastavi dalje, false inače
   */
  public boolean afterUpdateCheck() {
    return provjeriRetke();
  }

  /**
    * Metoda koja, ukoliko je prvi stupac prazan, utjeci na povratnu vrijednost tako da dozvoli
    * prolaz ako su svi preostali stupci prazni i blokira prozor ukoliko je nadjena doza
    * nekonzistentnosti.
    *
    * @return boolean: default=true, da nastavi dalje, false inače
    */
  private boolean provjeriRetke(){
      // Fewer than four columns skips the check; the indexing below assumes brojAtributa columns
      // per language.
      int brojAtributa = ((RowWrapperML)wrapper).getNumberOfColumns();
    List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
    WrapperField wf;
    boolean prviAtributJeNull = false;

    if(brojAtributa < 4) return true;

    int brojJezika = ((RowWrapperML)wrapper).getNumberOfLanguages();

          // jezici
          for(int indexJezika = 0; indexJezika < brojJezika; indexJezika++)
             // stupci na jeziku
            for (int indexStupca = 0; indexStupca < brojAtributa; indexStupca++){
              // polje stupca indexStupca na jeziku indexJezika
              wf = (WrapperField) wfieldsML.get(indexJezika * brojAtributa + indexStupca);
        // Column 0 is the reference: every other column of the same language must be empty exactly
        // when it is.
        if (indexStupca == 0)
          prviAtributJeNull = wf.isNull();
        else{
          // ako je samo jedan od prvog i ovog atributa prazan, javi gresku
          if ((wf.isNull() && !prviAtributJeNull) || (!wf.isNull() && prviAtributJeNull)){
            // Returning false stops the save; the first mismatching language ends the check.
            MessageDialog.error("Za pojedini strani jezik moraju biti upisani i kratica i naziv\n" +
                                "dužnosti (u oba roda) ili niti jedno od toga");
            return false;
          }
        }//else
      }//for
    return true;
  }

  /**
   * Stvara polja forme za sve jezike i stupce ML omotacke klase
   */
  protected void definirajMLListe(String[] reportShortNamePrefixes, String[] reportLongNamePrefixes) {
    int numberOfLanguages = ((RowWrapperML)wrapper).getNumberOfLanguages();
    int numberOfColumns = ((RowWrapperML)wrapper).getNumberOfColumns();
    List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
    List keysML = ((RowWrapperML)wrapper).getKeysML();

    for (int row = 0; row < numberOfLanguages; row++) {
      for (int column = 0; column < numberOfColumns; column++) {
        WrapperField wf =
            (WrapperField) wfieldsML.get(row * numberOfColumns +  column);
        String formFieldName = "F." + wf.getName();
        String labelText = "";
        // Only columns 1 and 3 get a label, so each row of two fields shows one label.
        if(column == 1 || column == 3) labelText = wf.getLongName();

        // defLength is indexed by column, so a wrapper with more than four columns throws here.
        FormField ff = createFormField(row, column, formFieldName, labelText, defLength[column]);

        if (reportShortNamePrefixes != null) {
          // Both prefix blocks set the long report name, so when both arrays are given the "(key)"
          // form overwrites the "_key" one.
          String reportShortName = reportShortNamePrefixes[column] +
              "_" + keysML.get(row);
          ff.setUserDefinedReportLongName(reportShortName);
        }

        if (reportLongNamePrefixes != null) {
          String reportLongName = reportLongNamePrefixes[column] +
              "(" + keysML.get(row) + ")";
          ff.setUserDefinedReportLongName(reportLongName);
        }

        ffieldsML.add(ff);
      }
    }
  }

}
