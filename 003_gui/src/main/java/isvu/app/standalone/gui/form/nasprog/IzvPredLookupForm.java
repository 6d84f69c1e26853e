/*
 * Read-only lookup form for one course performance at a time, showing the course, its
 * organisational unit and its component workloads. Fields are laid out in rows: each
 * simpleLayoutAddNewline call closes the current row. Before a query, the current institution's
 * code and name are put into the form and the cursor is moved to the course code. Edit actions are
 * refused in isActionPermittedLookup.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasprog.IzvPredLookupWrapper;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTextArea;

public class IzvPredLookupForm extends FreeForm {
	
	protected IzvPredLookupWrapper izvPred;

	/**
	 * Constructor
	 */
	public IzvPredLookupForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
  
  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Attaching /izvPred/pred/orgJed makes izvPred.pred.orgJed available, which the unit-name
    // field below binds to.
    rwec.setAttachPattern("/izvPred/pred/orgJed");
  	izvPred = new IzvPredLookupWrapper(rwec);
    setWrapper(izvPred);
  	// Here the sort order comes from the wrapper's own default, not from a setOrderBy list.
  	izvPred.setDefaultOrderBy();
  }
    
  public void setDefaultFormFields() {
  	FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
  	addFormField(sifVUFF, izvPred.pred.sifVU);

    // The empty label lets the unit name sit on the same row right after the institution code, as
    // its caption.
    FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 21, this);
  	addFormField(orgJedNazOrgJedFF, izvPred.pred.orgJed.nazOrgJed);

  	simpleLayoutAddNewline();
  	
  	FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 5, this);
  	addFormField(sifPredFF, izvPred.sifPred);

  	FormField predKratPredFF = new TextFormField("F.predKratPred", "Kratica predmeta", "", 8, this);
  	addFormField(predKratPredFF, izvPred.pred.kratPred);
  	
  	simpleLayoutAddNewline();

  	FormField predNazPredFF = new TextFormField("F.predNazPred", "Naziv predmeta", "", 27, this);
    addFormField(predNazPredFF, izvPred.pred.nazPred);
    predNazPredFF.setDefaultToolTip("Naziv");

  	simpleLayoutAddNewline();

  	//GUI verzija 1 koristi obične combo boxove, ostale i ikone
  	String [] values = {"D", "N"};
	  String [] displayValues = {"Da", "Ne"};
	  ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// Version 1 gets plain combo boxes with width 2; every other version gets icon combo boxes
		// with width 3, with yesIcon for "D" and noIcon for "N".
		if (GUIApplicationContext.getGuiVersion() == 1) {
	    FormField predUlaziProsjekFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.predUlaziProsjek", "Ulazi u prosjek", "", 2, values, displayValues, "D", false, this);
	    addFormField(predUlaziProsjekFF, izvPred.pred.ulaziProsjek);
	    FormField predPolazeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.predPolazeSe", "Polaže se", "", 2, values, displayValues, "D", false, this);
	    addFormField(predPolazeSeFF, izvPred.pred.polazeSe);
		}
		else {
			FormField predUlaziProsjekFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.predUlaziProsjek", "Ulazi u prosjek", "", 3, values, displayValues, new Icon [] {yesIcon, noIcon}, "D", false, false, this);
			addFormField(predUlaziProsjekFF, izvPred.pred.ulaziProsjek);
			FormField predPolazeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.predPolazeSe", "Polaže se", "", 3, values, displayValues, new Icon [] {yesIcon, noIcon}, "D", false, false, this);
			addFormField(predPolazeSeFF, izvPred.pred.polazeSe);
		}
	  
    simpleLayoutAddNewline();
    
    FormField predUrlPredFF = new TextFormField("F.predUrlPred", "WWW adresa predmeta", "", 27, this);
    // The tooltip is attached only to the data part of the field (FSA.DATA), not to its label.
    predUrlPredFF.addToolTip(FSA.DATA, "Dvostruki klik vodi na www stranicu");
    addFormField(predUrlPredFF, izvPred.pred.urlPred);

    simpleLayoutAddNewline();

    FormField predKomentarPredFF = new TextFormField("F.predKomentarPred", "Komentar", "", 27, this);
    addFormField(predKomentarPredFF, izvPred.pred.komentarPred);

    simpleLayoutAddNewline();

    addGraphicLine(7, 15, 26);
    
    simpleLayoutAddNewline();

    FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Redni broj izvedbe", "", 2, this);
    addFormField(rbrIzvedbaFF, izvPred.rbrIzvedba);

    FormField trajeElUstNastFF = new TextFormField("F.trajeElUstNast", "Trajanje u semestrima", "", 2, this);
    addFormField(trajeElUstNastFF, izvPred.trajeElUstNast);

    simpleLayoutAddNewline();

    // Line wrapping is switched on at word boundaries, so long text wraps inside the area and does
    // not scroll sideways. The casts need the value component to be a JTextArea.
    FormField opterecenjeSvihKompFF = new TextAreaFormField("F.opterecenjeSvihKomp", "Komponente", "", 0, 0, 20, 4, 0, 0, 0, 0, 31, 20, this);
    ((JTextArea) opterecenjeSvihKompFF.getValueComponent()).setWrapStyleWord(true);
    ((JTextArea) opterecenjeSvihKompFF.getValueComponent()).setLineWrap(true);
    addFormField(opterecenjeSvihKompFF, izvPred.opterecenjeSvihKomp);
    simpleLayoutAddNewline(5);
    
    // A monospaced font gives every character the same width, so text laid out in columns stays
    // aligned.
    JComponent valueComponent = opterecenjeSvihKompFF.getValueComponent();
    valueComponent.setFont(new Font("Monospaced", Font.PLAIN, 12));
  }
 

  /**
   * The labels are matched exactly, so only these three actions are blocked in lookup mode; any
   * other action goes to the superclass.
   */
  @Override
  protected boolean isActionPermittedLookup(String action) {
  	//lookup forma je samo za pregled
    if (action.equals("Izmijeni (F9)") || 
        action.equals("Obriši (F3)") || 
        action.equals("Unesi (F8)")
        ) 
      return false;
    else
    	return super.isActionPermittedLookup(action);
    
  }
  
	@Override
	public void beforeQuery() {
	  //upit se unaprijed ograničava na tekuću ustanovu
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		// Both the code and the name come from Globals.temUstanova and are set before
		// wrapperToForm runs. The focus then moves to the course code, ready for the user's input.
		setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
	  wrapperToForm();
    moveFocus(getFormField("F.sifPred"));
    
	}

}
