/*
 * Builds a single-record form for a record keyed by institution code, certificate code and purpose
 * code, which also carries a permitted count of issued certificates. It is backed by a
 * SvrhaPotvrdeVUWrapper built with an expand constraint. The constraint names the nested paths
 * that the descriptive fields draw from: the certificate name and flag, the unit and parent unit
 * names, and the purpose name and flag. The constructor builds the wrapper first, then the fields,
 * and then calls addToForm. Before a query and before an insert, the institution fields are
 * prefilled from Globals.temUstanova, wrapperToForm is called, and focus moves to the certificate
 * code.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.SvrhaPotvrdeVUWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class SvrhaPotvrdeVUForm extends FreeForm {

  /** Omotac oko dbde (view-a/tabele) {@link SvrhaPotvrdeVU}. */
  protected SvrhaPotvrdeVUWrapper svrhaPotvrdeVU;
  
  public SvrhaPotvrdeVUForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  
  /**
   * Ovdje se definira i instancira omotac oko dbde. Bitno je da se metoda
   * {@link #setWrapper(RowWrapper)} poziva uvijek. 
   */
  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // The three paths are joined with "|", one for each nested branch the fields below read.
    // potvrdaVU/potvrda serves the certificate name and flag, potvrdaVU/orgJed/genOrgJed serves
    // the unit names, and svrhaPotvrde serves the purpose name and flag.
    rwec.setAttachPattern(
        "/svrhaPotvrdeVU/potvrdaVU/potvrda" +
        "|/svrhaPotvrdeVU/potvrdaVU/orgJed/genOrgJed" +
        "|/svrhaPotvrdeVU/svrhaPotvrde"
    );
    // The constraint is passed into the wrapper's constructor, so its pattern must be fully set
    // before this line.
    setWrapper(svrhaPotvrdeVU = new SvrhaPotvrdeVUWrapper(rwec));
    svrhaPotvrdeVU.setDefaultOrderBy();
  }
  
  /**
   * Ovdje se instanciraju i dodaju komponente na formu.
   */
  public void setDefaultFormFields() {
    
    FormField sifVUFF = new TextFormField(
        "F.sifVU", "Visoko učilište", "", 4, this
    );
    addFormField(sifVUFF, svrhaPotvrdeVU.sifVU);
    
    FormField nazVUFF = new TextFormField(
        "F.nazVU", "", "", 32, this
    );
    // The name comes from the nested potvrdaVU.orgJed object, which lies on the orgJed path of the
    // expand pattern, while the code sits on the wrapper itself.
    addFormField(nazVUFF, svrhaPotvrdeVU.potvrdaVU.orgJed.nazOrgJed);
    
    FormField orgJedNazGenOrgJedFF = new TextFormField(
        "F.orgJedNazGenOrgJed", "", "", 22, this
    );
    addFormField(
        orgJedNazGenOrgJedFF, 
        svrhaPotvrdeVU.potvrdaVU.orgJed.genOrgJed.nazOrgJed
    );

    simpleLayoutAddNewline();
    
    FormField sifPotvrdaFF = new TextFormField(
        "F.sifPotvrda", "Potvrda", "", 3, this
    );
    addFormField(sifPotvrdaFF, svrhaPotvrdeVU.sifPotvrda);
    
    FormField nazPotvrdaFF = new TextFormField(
        "F.nazPotvrda", "", "", 27, this
    );
    addFormField(nazPotvrdaFF, svrhaPotvrdeVU.potvrdaVU.potvrda.nazPotvrda);
    
	  // Loaded once, before the three flag fields, so that all three combo boxes share the same
	  // icon instances. Unlike the list forms, these icons are loaded even under GUI version 1,
	  // where no combo box uses them.
	  ImageIcon yesIcon = GUIApplicationContext.getSystemIcon(
	      "tango/status/dialog-accept.png"
      );
	  ImageIcon noIcon = GUIApplicationContext.getSystemIcon(
	      "tango/status/dialog-error-round.png"
	  );
	  
    FormField potvrdaAktivnaFF;
    // Each of the three flag fields follows the same rule. Version 1 gets a plain text field, and
    // other versions get a combo box with codes "D"/"N", labels "Da"/"Ne" and the shared icons,
    // matched by array index.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      potvrdaAktivnaFF = new TextFormField(
          "F.potvrdaAktivna", "Aktivna", "", 2, this
      );
    }
    else {
      potvrdaAktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
          "F.potvrdaAktivna", "Aktivna", "", 3, 
          new String[] {"D", "N"}, 
          new String[] {"Da", "Ne"}, 
          new Icon[] {yesIcon, noIcon},
          "D", false, false, this
      );
    }
    addFormField(
        potvrdaAktivnaFF, 
        svrhaPotvrdeVU.potvrdaVU.potvrda.aktivna
    );
    
    FormField aktivnaNaVUFF;
    if (GUIApplicationContext.getGuiVersion() == 1) {
      aktivnaNaVUFF = new TextFormField(
          "F.aktivnaNaVU", "Aktivna na VU", "", 2, this
      );
    }
    else {
	    aktivnaNaVUFF = ComboBoxFormFieldFactory.createComboBoxFormField(
	        "F.aktivnaNaVU", "Aktivna na VU", "", 3, 
          new String[] {"D", "N"}, 
          new String[] {"Da", "Ne"}, 
          new Icon[] {yesIcon, noIcon},
	        "D", false, false, this
	    );
    }
    addFormField(aktivnaNaVUFF, svrhaPotvrdeVU.potvrdaVU.aktivnaNaVU);
    
	  simpleLayoutAddNewline();

    FormField sifSvrhaPotvrdeFF = new TextFormField(
        "F.sifSvrhaPotvrde", "Svrha potvrde", "", 3, this
    );
    addFormField(sifSvrhaPotvrdeFF, svrhaPotvrdeVU.sifSvrhaPotvrde);

    FormField svrhaPotvrdeNazSvrhaPotvrdeFF = new TextFormField(
        "F.svrhaPotvrdeNazSvrhaPotvrde", "", "", 27, this
    );
    addFormField(
        svrhaPotvrdeNazSvrhaPotvrdeFF, 
        svrhaPotvrdeVU.svrhaPotvrde.nazSvrhaPotvrde
    );
    
    simpleLayoutAddSpaces(-1);
    
    FormField svrhaPotvrdeAktivnaFF;
    if (GUIApplicationContext.getGuiVersion() == 1) {
      svrhaPotvrdeAktivnaFF = new TextFormField(
          "F.svrhaPotvrdeAktivna", "Aktivna svrha potvrde", "", 2, this
      );
    }
    else {
      svrhaPotvrdeAktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
          "F.svrhaPotvrdeAktivna", "Aktivna svrha potvrde", "", 3, 
          new String[] {"D", "N"}, 
          new String[] {"Da", "Ne"}, 
          new Icon[] {yesIcon, noIcon},
          "D", false, false, this
      );
    }
    addFormField(
        svrhaPotvrdeAktivnaFF, 
        svrhaPotvrdeVU.svrhaPotvrde.aktivna
    );
    
    simpleLayoutAddNewline();
    
    FormField dozvBrojFF = new TextFormField(
        "F.dozvBroj", "Dozvoljeni broj izdanih potvrda", "", 3, this
    );
    addFormField(dozvBrojFF, svrhaPotvrdeVU.dozvBroj);

    simpleLayoutAddNewline();
  }
  
  @Override
  public void beforeQuery() {
    // Requires Globals.temUstanova and its genOrgJed to be set; otherwise these lookups throw a
    // NullPointerException. The three institution fields are filled first, then wrapperToForm
    // runs, and only then does focus move to the certificate code.
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
    setValue(
        getFormField("F.orgJedNazGenOrgJed"), 
        Globals.temUstanova.genOrgJed.nazOrgJed
    );
    wrapperToForm();
    moveFocus(getFormField("F.sifPotvrda"));
  }

  @Override
  public void beforeInsert() {
    // The check on the /potvrdaVU/orgJed node is switched off only while the institution values
    // are prefilled and wrapperToForm runs, and it is switched back on as the last step.
    // beforeQuery fills the same fields without touching this check.
    disableCheckAreaNode("/potvrdaVU/orgJed");
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
    setValue(
        getFormField("F.orgJedNazGenOrgJed"), 
        Globals.temUstanova.genOrgJed.nazOrgJed
    );
    wrapperToForm();
    moveFocus(getFormField("F.sifPotvrda"));
    enableCheckAreaNode("/potvrdaVU/orgJed");
  }
}
