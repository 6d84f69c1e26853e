/*
 * Grid listing of NaknEvidGlavaWrapper header rows, each fetched with the institution and
 * generic-institution names. The three institution columns are added with a false flag, unlike the
 * student columns. openMainCursor builds the query from the wrapper's QBE manager. When that query
 * mentions studOdslPred, it applies the same three text rewrites as NaknEvidGlavaForm before
 * opening the cursor.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.NaknEvid2Wrapper;
import isvu.db.wrapper.stud.NaknEvidGlavaWrapper;

import java.sql.SQLException;

public class NaknEvidGlavaListaForm extends GridForm {

  protected NaknEvidGlavaWrapper naknEvidGlava;

  public NaknEvidGlavaListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setAttachPattern(
        "/naknEvidGlava/stud|/naknEvidGlava/orgJed|/naknEvidGlava/orgJed/genOrgJed");
    naknEvidGlava = new NaknEvidGlavaWrapper(rwec);
    setWrapper(naknEvidGlava);
    naknEvidGlava.setDefaultOrderBy();
    // Fetches the whole wrapper plus the two joined name columns shown in the grid.
    setFetchFields(new Object[] {naknEvidGlava,
                   naknEvidGlava.orgJed.nazOrgJed,
                   naknEvidGlava.orgJed.genOrgJed.nazOrgJed});
  }

  public void setDefaultFormFields() {
    FormField sifVUFF = new TextFormField("F.sifVU", "Šifra VU", "", 8, this);
    // Passes false for all three institution columns; the student columns use the two-argument
    // form.
    addFormField(sifVUFF, naknEvidGlava.sifVU, false);
    FormField nazVUFF = new TextFormField("F.nazVU", "Visoko učilište", "", 30, this);
    addFormField(nazVUFF, naknEvidGlava.orgJed.nazOrgJed, false);
    FormField orgJedNazGenOrgJedFF = new TextFormField(
        "F.nazGenOrgJed", "Naziv generičkog VU", "", 20, this);
    addFormField(orgJedNazGenOrgJedFF,
                 naknEvidGlava.orgJed.genOrgJed.nazOrgJed, false);
    FormField JMBAGFF = new TextFormField("F.JMBAG",
                                          "JMBAG", "", 6, this);
    addFormField(JMBAGFF, naknEvidGlava.JMBAG);
    FormField imeStudFF = new TextFormField("F.imeStudG", "Ime studenta",
                                            "", 12, this);
    addFormField(imeStudFF, naknEvidGlava.imeStud);
    FormField prezStudFF = new TextFormField("F.prezStudG",
                                             "Prezime studenta", "", 12, this);
    addFormField(prezStudFF, naknEvidGlava.prezStud);
    FormField mbrStariFF = new TextFormField("F.mbrStari", "Lokalni mbr.", "", 8, this);
    addFormField(mbrStariFF, naknEvidGlava.mbrStudStari);
  }

  /**
   * Turns the QBE criteria for intoObjects into SQL, rewrites it if needed, and opens dbcursor
   * with inputWrapperFields; without studOdslPred the generated text is used as is.
   */
  protected void openMainCursor(Object[] intoObjects) throws SQLException {
    String qbe = wrapper.getQBEManager().makeQuery(intoObjects, true);
    System.out.println("QBE: "+qbe);
    StringBuffer newQbe = new StringBuffer(qbe);

    if(qbe.indexOf("studOdslPred")>0){


    String niz1 ="naknEvid2.sifPred";
    String niz2 = "uppred.sifPred";
    System.out.println("\nTU SAM 1   \n");
    int index1 = 0;
    int index2 = 0;
    // Replaces every naknEvid2.sifPred with uppred.sifPred, resyncing qbe from the buffer so each
    // indexOf matches newQbe.
    while(qbe.indexOf(niz1)>0){
      index1 = qbe.indexOf(niz1) ;
      index2 = qbe.indexOf(niz1)  + niz1.length();
      newQbe.replace(index1,index2,niz2);
      qbe = new String(newQbe);
    }
    System.out.println(qbe);
    NaknEvid2Wrapper naknEvid2Wrapper= new NaknEvid2Wrapper();
    // Swaps the wrapper's table clause with alias naknEvid2 for a table list that keeps that alias
    // and adds uppred and pred1; isvuzav without Globals.isDjelatnikCP uses the ZaZav tables.
    niz1= naknEvid2Wrapper.getTableSelectName()+ " naknEvid2";
    if(ApplicationContext.getApplicationName().startsWith("isvuzav")&&
             !Globals.isDjelatnikCP){
        niz2= "upisGodineZaZav naknEvid2, uppredZaZav uppred, pred pred1";
      }
      else{
          niz2 = "upisGodine naknEvid2, uppred, pred pred1";
      }
   // If the clause is absent, indexOf returns -1 and replace throws
   // StringIndexOutOfBoundsException.
   index1 = qbe.indexOf(niz1) ;
    index2 = qbe.indexOf(niz1)  + niz1.length();
    newQbe.replace(index1,index2,niz2);
    qbe = new String(newQbe);
    niz1="AND naknEvidGlava.sifVU=naknEvid2.sifVU";
    // Joins uppred by sifUpGod and pred1 by sifPred, keeping status 3 rows of subjects with
    // polazeSe 'D'.
    niz2="AND naknEvidGlava.sifVU=naknEvid2.sifVU " +
        "AND upPred.sifUpGod = naknEvid2.sifUpgod " +
        "AND upPred.sifStatUpPred = 3" +
        "  AND upPred.sifPred = pred1.sifPred " +
        "AND pred1.polazeSe = 'D' ";
     index1 = qbe.indexOf(niz1) ;
    index2 = qbe.indexOf(niz1)  + niz1.length();
    newQbe.replace(index1,index2,niz2);
    qbe = new String(newQbe);
    System.out.println("\n nakon izmjena\n");
    System.out.println(newQbe);
    }
    dbcursor.openAndRelease(newQbe.toString(), inputWrapperFields);
  }



}
