/*
 * Lists RjesPonUpPred records in a grid, with columns from each record and from its attached
 * institution, student and subject data. It uses the same attach pattern as RjesPonUpPredForm,
 * adds an OIB column, and calls neither setUpdateEnabled nor setInputEnabled on any field. It also
 * declares which objects are fetched for each row.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RjesPonUpPredWrapper;

public class RjesPonUpPredListaForm extends GridForm {

  public RjesPonUpPredListaForm(FormFrame frame)  {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {

     RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
     rwec.setAttachPattern("/rjesPonUpPred/studVU/orgJed"+
                           "|/rjesPonUpPred/studVU/stud"+
                           "|/rjesPonUpPred/pred");
     setWrapper(rjesPonUpPred = new RjesPonUpPredWrapper(rwec));
     rjesPonUpPred.setDefaultOrderBy();
     // The objects passed here are the main wrapper plus one object for each of the three attached
     // paths above, so change the two lists together.
     setFetchFields(new Object[] {rjesPonUpPred,
                                  rjesPonUpPred.studVU.orgJed,
                                  rjesPonUpPred.studVU.stud,
                                  rjesPonUpPred.pred
                   });
  }

   /**
    * Every field carries its own label and no layout calls are made, unlike the single-record
    * form. Widths also differ from that form: JMBAG is 15 here against 7 there.
    */
   public void setDefaultFormFields() {
     FormField sifVUFF = new TextFormField("F.sifVU","Šifra VU","",4,this);
     addFormField(sifVUFF,rjesPonUpPred.sifVU);

     FormField nazVUFF = new TextFormField("F.nazVU","Naziv VU","",29,this);
     addFormField(nazVUFF,rjesPonUpPred.studVU.orgJed.nazOrgJed);

     FormField jmbagFF = new TextFormField("F.JMBAG","JMBAG","",15,this);
     addFormField(jmbagFF,rjesPonUpPred.jmbag);

     // OIB comes from the attached student record and appears only in this list form.
     FormField oibFF = new TextFormField("F.OIB","OIB","",15,this);
     addFormField(oibFF,rjesPonUpPred.studVU.stud.OIB);

     FormField imeStudFF = new TextFormField("F.imeStud","Ime", "",11, this);
     addFormField(imeStudFF,rjesPonUpPred.studVU.stud.imeStud);

     FormField prezStudFF = new TextFormField("F.prezStud","Prezime", "",14, this);
     addFormField(prezStudFF,rjesPonUpPred.studVU.stud.prezStud);

     FormField sifPredFF = new TextFormField("F.sifPred","Šifra predmeta","",4,this);
     addFormField(sifPredFF,rjesPonUpPred.sifPred);

     FormField predKratPredFF = new TextFormField("F.predKratPred","Kratica","",8,this);
     addFormField(predKratPredFF,rjesPonUpPred.pred.kratPred);

     FormField nazPredFF = new TextFormField("F.nazPred","Naziv predmeta","",20,this);
     addFormField(nazPredFF,rjesPonUpPred.pred.nazPred);

     FormField sifRjesPonUpPredFF = new TextFormField("F.sifRjesPonUpPred","Šifra rješenja","",4,this);
     addFormField(sifRjesPonUpPredFF,rjesPonUpPred.sifRjesPonUpPred,false);

     FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje","Datum rješenja","",7,this);
     addFormField(datumRjesenjeFF,rjesPonUpPred.datumRjesenje);

     FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje","Broj rješenja","",16,this);
     addFormField(brojRjesenjeFF,rjesPonUpPred.brojRjesenje);

     FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje","Generirani broj rješenja","",4,this);
     addFormField(genBrojRjesenjeFF,rjesPonUpPred.genBrojRjesenje);

     FormField komentarFF = new TextFormField("F.komentar","Komentar","",34,this);
     addFormField(komentarFF,rjesPonUpPred.komentar);

   }

   /**
    * Assigned in setDefaultWrapper, which the constructor runs before setDefaultFormFields reads
    * it.
    */
   protected RjesPonUpPredWrapper rjesPonUpPred;
}
