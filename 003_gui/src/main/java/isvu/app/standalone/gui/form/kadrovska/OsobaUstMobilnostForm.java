/*
 * Lays out a free-form editor for one mobility record of a person at an institution: partner
 * institution with its place and country, mobility programme and its kind, period, decision data
 * and a note. setDefaultWrapper builds a wrapper with an expand constraint over the nested paths
 * the fields read. setDefaultFormFields then adds fields row by row, using newline and spacing
 * calls. The constructor runs these two in that order and finishes with addToForm. The sequence
 * number is not typed in: after an insert, afterInsertCheck runs a database procedure keyed by
 * person mark and institution code and reads the number back into the record.
 */
package isvu.app.standalone.gui.form.kadrovska;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.kadrovska.OsobaUstMobilnostWrapper;

import java.sql.SQLException;

public class OsobaUstMobilnostForm extends FreeForm {

   protected OsobaUstMobilnostWrapper osobaUstMobilnost;

   public OsobaUstMobilnostForm(FormFrame frame) {
      this(frame,null);
   }

   public OsobaUstMobilnostForm(FormFrame frame,String title) {
      super(frame,title);
      // The wrapper must exist first because every field below reads a member of
      // osobaUstMobilnost, which is null until setDefaultWrapper assigns it.
      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
   }

   public void setDefaultWrapper() {
      RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

      // Three slash paths rooted at osobaUstMobilnost, joined by |. The deeper members read by the
      // fields, orgJed.mjesto.drzava and programLL.vrProgramLL, lie on these paths.
      rwec.setAttachPattern(
             "/osobaUstMobilnost/osobaUst" +
             "|/osobaUstMobilnost/orgJed/mjesto/drzava" +
             "|/osobaUstMobilnost/programLL/vrProgramLL");

      setWrapper(osobaUstMobilnost = new OsobaUstMobilnostWrapper(rwec));

      osobaUstMobilnost.setDefaultOrderBy();
   }

   /**
    * Each simpleLayoutAddNewline ends a row, so a code field and the name fields after it share a
    * row. Those follow-on fields get an empty label and carry their description in a tooltip.
    */
   public void setDefaultFormFields() {

      FormField     sifUstanovaFF;
      FormField     oznOsobaFF;
      FormField     rbrMobilnostFF;
      FormField     tipMobilnostFF;

      FormField     sifOrgJedPartnerFF;
      FormField     nazOrgJedPartnerFF;

      FormField     sifProgramLLFF;
      FormField     nazProgramLLFF;

      FormField     sifVrProgramLLFF;
      FormField     nazVrProgramLLFF;

      FormField     oznDrzavaOrgJedPartnerFF;
      FormField     postOznMjestoOrgJedPartnerFF;
      FormField     nazMjestoOrgJedPartnerFF;
      FormField     nazDrzavaOrgJedPartnerFF;

      FormField     datumOdFF;
      FormField     datumDoFF;

      FormField     datumRjesenjeFF;
      FormField     brojRjesenjeFF;

      FormField     napomenaFF;

      // šifra ustanove
      sifUstanovaFF = new TextFormField("F.sifUstanova","Šifra ustanove","",5,this);
      // The one-flag overload is used only for these two key columns, whose field names
      // afterInsertCheck later looks up.
      addFormField(sifUstanovaFF,osobaUstMobilnost.sifUstanova,false);

      // oznaka osobe
      oznOsobaFF = new TextFormField("F.oznOsoba","Oznaka osobe","",5,this);
      addFormField(oznOsobaFF,osobaUstMobilnost.oznOsoba,false);

      // redni broj mobilnosti
      rbrMobilnostFF = new TextFormField("F.rbrMobilnost","Redni broj mobilnosti","",5,this);
      addFormField(rbrMobilnostFF,osobaUstMobilnost.rbrMobilnost);
      // The user can neither enter nor change the number; afterInsertCheck fills it from the
      // database procedure.
      rbrMobilnostFF.setUpdateEnabled(false);
      rbrMobilnostFF.setInputEnabled(false);

      // tip mobilnosti
      String[] realValues1ComboBox = new String[]{"O","D"};
      String[] displayValues1ComboBox = new String[]{"Odlazna","Dolazna"};
      tipMobilnostFF = ComboBoxFormFieldFactory
        .createComboBoxFormField("F.tipMobilnost","Tip mobilnosti","",19,
                                  realValues1ComboBox,displayValues1ComboBox,"O",false,
                                  this);
      addFormField(tipMobilnostFF,osobaUstMobilnost.tipMobilnost);

      simpleLayoutAddNewline();

      // šifra i naziv partnerske ustanove
      sifOrgJedPartnerFF = new TextFormField("F.sifOrgJedPartner","Partnerska ustanova","",5,this);
      addFormField(sifOrgJedPartnerFF,osobaUstMobilnost.sifOrgJedPartner);
      sifOrgJedPartnerFF.setDefaultToolTip("Šifra partnerske ustanove");
      sifOrgJedPartnerFF.setUserDefinedReportLongName("Partnerska ustanova");

      // The label is empty because the field follows the code on the same row; the report long
      // name gives the column a name in reports.
      nazOrgJedPartnerFF = new TextFormField("F.nazOrgJedPartner","","",31,this);
      addFormField(nazOrgJedPartnerFF,osobaUstMobilnost.orgJed.nazOrgJed);
      nazOrgJedPartnerFF.setDefaultToolTip("Naziv partnerske ustanove");
      nazOrgJedPartnerFF.setUserDefinedReportLongName("Naziv partnerske ustanove");

      simpleLayoutAddNewline();

      // oznaka države mjesto partnerske ustanove
      oznDrzavaOrgJedPartnerFF =
         new TextFormField("F.oznDrzavaOrgJedPartner","Mjesto i država","",5,this);
      // This row shows country mark, postal mark, place name and country name, all read through
      // orgJed.mjesto; the country name goes one level deeper via drzava.
      addFormField(oznDrzavaOrgJedPartnerFF,osobaUstMobilnost.orgJed.mjesto.oznDrzava);
      oznDrzavaOrgJedPartnerFF.setDefaultToolTip("Oznaka države partnerske ustanove");

      postOznMjestoOrgJedPartnerFF =
         new TextFormField("F.postOznMjestoOrgJedPartner","","",7,this);
      addFormField(postOznMjestoOrgJedPartnerFF,osobaUstMobilnost.orgJed.mjesto.postOzn);
      postOznMjestoOrgJedPartnerFF.setDefaultToolTip("Poštanska oznaka mjesta partnerske ustanove");

      nazMjestoOrgJedPartnerFF =
         new TextFormField("F.nazMjestoOrgJedPartner","","",10,this);
      addFormField(nazMjestoOrgJedPartnerFF,osobaUstMobilnost.orgJed.mjesto.nazMjesto);
      nazMjestoOrgJedPartnerFF.setDefaultToolTip("Naziv mjesta partnerske ustanove");

      nazDrzavaOrgJedPartnerFF =
         new TextFormField("F.nazDrzavaOrgJedPartner","","",12,this);
      addFormField(nazDrzavaOrgJedPartnerFF,osobaUstMobilnost.orgJed.mjesto.drzava.nazDrzava);
      nazDrzavaOrgJedPartnerFF.setDefaultToolTip("Naziv države partnerske ustanove");

      simpleLayoutAddNewline();

      // šifra i naziv programa mobilnosti
      sifProgramLLFF = new TextFormField("F.sifProgramLL","Program mobilnosti","",5,this);
      addFormField(sifProgramLLFF,osobaUstMobilnost.sifProgramLL);
      sifProgramLLFF.setDefaultToolTip("Šifra programa mobilnosti");

      nazProgramLLFF = new TextFormField("F.nazProgramLL","","",31,this);
      addFormField(nazProgramLLFF,osobaUstMobilnost.programLL.nazProgramLL);
      nazProgramLLFF.setDefaultToolTip("Naziv programa mobilnosti");

      simpleLayoutAddNewline();

      // šifra i naziv vrste programa mobilnosti
      sifVrProgramLLFF = new TextFormField("F.sifVrProgramLL","Vrsta programa","",5,this);
      addFormField(sifVrProgramLLFF,osobaUstMobilnost.programLL.sifVrProgramLL);
      sifVrProgramLLFF.setDefaultToolTip("Šifra vrste programa");

      nazVrProgramLLFF = new TextFormField("F.nazVrProgramLL","","",31,this);
      addFormField(nazVrProgramLLFF,osobaUstMobilnost.programLL.vrProgramLL.nazVrProgramLL);
      nazVrProgramLLFF.setDefaultToolTip("Naziv vrste programa");

      simpleLayoutAddNewline();

      // datum od
      datumOdFF = new TextFormField("F.datumOd","Period mobilnosti:   od","",8,this);
      // The label carries its own spacing before od, and simpleLayoutAddSpaces(5) separates it
      // from the do field on the same row.
      addFormField(datumOdFF,osobaUstMobilnost.datumOd);
      datumOdFF.setDefaultToolTip("Datum početka perioda mobilnosti");

      simpleLayoutAddSpaces(5);

      // datum do
      datumDoFF = new TextFormField("F.datumDo","do","",8,this);
      addFormField(datumDoFF,osobaUstMobilnost.datumDo);
      datumDoFF.setDefaultToolTip("Datum završetka perioda mobilnosti");

      simpleLayoutAddNewline();

      // datum rješenja, broj rješenja
      datumRjesenjeFF = new TextFormField("F.datumRjesenje","Datum rješenja","",8,this);
      addFormField(datumRjesenjeFF,osobaUstMobilnost.datumRjesenje);

      brojRjesenjeFF = new TextFormField("F.brojRjesenje","Broj rješenja","",20,this);
      addFormField(brojRjesenjeFF,osobaUstMobilnost.brojRjesenje);

      simpleLayoutAddNewline();

      // napomena
      napomenaFF = new TextFormField("F.napomena","Napomena","",37,this);
      addFormField(napomenaFF,osobaUstMobilnost.napomena);
   }

   // generates the sequence number of the mobility after insert
   @Override
   public boolean afterInsertCheck() {

      // Concatenates the quoted formatted values of the fields named F.oznOsoba and F.sifUstanova,
      // in that argument order, so these keys must match the names given in setDefaultFormFields.
      // With quoted values A and B the text reads EXECUTE PROCEDURE generirajRbrMobilnost (A , B).
      String upit = "EXECUTE PROCEDURE generirajRbrMobilnost ("+
                    this.getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted()+" , "+
                    this.getFormField("F.sifUstanova").getWrapperField().getQuotedFormatted()+")";

      try {
         // The procedure's result goes into the one-element target array, rbrMobilnost, the field
         // the user cannot edit.
         DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[] {osobaUstMobilnost.rbrMobilnost});
      } catch (SQLException e) {
         // On a database error the message is shown on the form and false is returned without
         // running the inherited check.
         setMessage(e);
         return false;
      }
      // The inherited check decides the result only after the number has been set.
      return super.afterInsertCheck();
   }

}
