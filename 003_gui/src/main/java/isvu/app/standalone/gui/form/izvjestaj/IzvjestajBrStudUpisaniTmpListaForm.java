/*
 * Shows a grid of IzvjestajBrStudUpisaniTmpWrapper rows sorted by study code and then nastGodina.
 * Each row gives a study's codes, name, delivery mode and nastGodina, followed by the counts named
 * by their labels: totals, women, those taking part in paying, those on hold, those on exchange,
 * repeaters, special-status groups and foreigners with the EU subset. The constructor creates the
 * wrapper, binds form fields to its fields, lays the form out, and then initialises the check-area
 * tree and disables this wrapper's node, in that order.
 */
package isvu.app.standalone.gui.form.izvjestaj;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.izvjestaj.IzvjestajBrStudUpisaniTmpWrapper;

public class IzvjestajBrStudUpisaniTmpListaForm extends GridForm {

  protected IzvjestajBrStudUpisaniTmpWrapper izvjestajBrStudUpisaniTmp;

  public IzvjestajBrStudUpisaniTmpListaForm(FormFrame frame) {
    super(frame);

    // setDefaultFormFields reads fields of izvjestajBrStudUpisaniTmp, so the wrapper must be
    // created first. Otherwise every binding below would receive null.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
    
    // The tree must exist before the node at this wrapper's path can be disabled.
    checkAreaTreeInit();
    disableCheckAreaNode("/izvjestajBrStudUpisaniTmp");
  }
 
  public void setDefaultWrapper() {
    setWrapper(izvjestajBrStudUpisaniTmp = new IzvjestajBrStudUpisaniTmpWrapper());
    // Two-key order: for example, two rows with the same sifStudij and nastGodina 1 and 2 appear
    // in that order.
    izvjestajBrStudUpisaniTmp.setOrderBy(new WrapperField[]{izvjestajBrStudUpisaniTmp.sifStudij, izvjestajBrStudUpisaniTmp.nastGodina});
    setFetchFields(new Object[]{izvjestajBrStudUpisaniTmp});
  }

  public void setDefaultFormFields() {
    FormField sifVuFF;
    addFormField(sifVuFF = new TextFormField("F.sifStudij", "Šifra studija", "", 6, this), izvjestajBrStudUpisaniTmp.sifStudij);

    FormField sifStudProgUpisnikFF;
    addFormField(sifStudProgUpisnikFF = new TextFormField("F.sifStudProgUpisnik", "Šifra iz Upisnika", "", 6, this), izvjestajBrStudUpisaniTmp.sifStudProgUpisnik);

    FormField nazStudijFF;
    addFormField(nazStudijFF = new TextFormField("F.nazStudij", "Naziv studija", "", 15, this), izvjestajBrStudUpisaniTmp.nazStudij);

    // Codes and display texts are paired by index (R Redovni, I Izvanredni, Z Razlikovni, C
    // Cjeloživotno učenje), so reordering one array without the other would mislabel rows.
    String[] values2 = {"R", "I", "Z", "C"};
    String[] displayValues2 = {"Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje"};
    addFormField(ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbe", "Izvedba", "", 5, values2, displayValues2, "N", false, this), izvjestajBrStudUpisaniTmp.nacinIzvedbe, true, true);

    FormField nastGodinaFF;
    addFormField(nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 4, this), izvjestajBrStudUpisaniTmp.nastGodina);
    
    // Each count below is a six-wide text field bound one-to-one to a wrapper field. Its F. ID
    // repeats that wrapper field's name.
    FormField brStudUkupnoFF;
    addFormField(brStudUkupnoFF = new TextFormField("F.brStudUkupno","Studenti ukupno","",6,this), izvjestajBrStudUpisaniTmp.brStudUkupno);
    
    FormField brStudenticeFF;
    addFormField(brStudenticeFF = new TextFormField("F.brStudentice","Studentice","",6,this), izvjestajBrStudUpisaniTmp.brStudentice);
    
    FormField brSudjelujuUPlacanjuFF;
    addFormField(brSudjelujuUPlacanjuFF = new TextFormField("F.brSudjelujuUPlacanju","Sudjeluju u plaćanju","",6,this), izvjestajBrStudUpisaniTmp.brSudjelujuUPlacanju);
    
    FormField brSudjelujuUPlacanjuZFF;
    // Fields ending in Z are, by their labels, the women-only subset of the column just before
    // them, so brSudjelujuUPlacanjuZ is read against brSudjelujuUPlacanju.
    addFormField(brSudjelujuUPlacanjuZFF = new TextFormField("F.brSudjelujuUPlacanjuZ","Sudjeluju u plaćanju-studentice","",6,this), izvjestajBrStudUpisaniTmp.brSudjelujuUPlacanjuZ);
    
    FormField brMirovanjeFF;
    addFormField(brMirovanjeFF = new TextFormField("F.brMirovanje","Upisali mirovanje","",6,this), izvjestajBrStudUpisaniTmp.brMirovanje);
    
    FormField brOdlazniNaRazmjeniFF;
    addFormField(brOdlazniNaRazmjeniFF = new TextFormField("F.brOdlazniNaRazmjeni","Na razmjeni","",6,this), izvjestajBrStudUpisaniTmp.brOdlazniNaRazmjeni);
    
    FormField brPonavljaciFF;
    addFormField(brPonavljaciFF = new TextFormField("F.brPonavljaci","Ponavljači","",6,this), izvjestajBrStudUpisaniTmp.brPonavljaci);
    
    FormField brPonavljaciZFF;
    // Like brSudjelujuUPlacanjuZ, this is the women-only subset of the preceding repeaters column.
    addFormField(brPonavljaciZFF = new TextFormField("F.brPonavljaciZ","Ponavljači-studentice","",6,this), izvjestajBrStudUpisaniTmp.brPonavljaciZ);
    
    FormField brPosStatUkupnoFF;
    // brPosStatUkupno is followed by four status columns. The form does not check that they add up
    // to it.
    addFormField(brPosStatUkupnoFF = new TextFormField("F.brPosStatUkupno","Pos.status: ukupno","",6,this), izvjestajBrStudUpisaniTmp.brPosStatUkupno);
    
    FormField brPosStatInv60PostoFF;
    addFormField(brPosStatInv60PostoFF = new TextFormField("F.brPosStatInv60Posto","Pos.status: invaliditet 60% i više","",6,this), izvjestajBrStudUpisaniTmp.brPosStatInv60Posto);
    
    FormField brPosStatDjecaBraniteljaFF;
    addFormField(brPosStatDjecaBraniteljaFF = new TextFormField("F.brPosStatDjecaBranitelja","Pos.status: djeca poginulih branitelja","",6,this), izvjestajBrStudUpisaniTmp.brPosStatDjecaBranitelja);
    
    FormField brPosStatBraniteljFF;
    addFormField(brPosStatBraniteljFF = new TextFormField("F.brPosStatBranitelj","Pos.status: hrvatski branitelji","",6,this), izvjestajBrStudUpisaniTmp.brPosStatBranitelj);
    
    FormField brPosStatHRVIFF;
    addFormField(brPosStatHRVIFF = new TextFormField("F.brPosStatHRVI","Pos.status: HRVI","",6,this), izvjestajBrStudUpisaniTmp.brPosStatHRVI);
    
    FormField brStranacaUkupnoFF;
    addFormField(brStranacaUkupnoFF = new TextFormField("F.brStranacaUkupno","Stranaca ukupno","",6,this), izvjestajBrStudUpisaniTmp.brStranacaUkupno);
    
    FormField brStranacaEUFF;
    // brStranacaEU is labelled as the EU subset of brStranacaUkupno, and nothing here enforces
    // that it is not larger.
    addFormField(brStranacaEUFF = new TextFormField("F.brStranacaEU","Stranaca iz EU","",6,this), izvjestajBrStudUpisaniTmp.brStranacaEU);
    
  }

}
