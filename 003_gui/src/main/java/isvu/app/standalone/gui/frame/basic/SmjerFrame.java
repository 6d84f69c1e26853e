/*
 * Builds the edit window for one smjer record. init creates a single SmjerForm and registers it
 * both as a form and as a frame component. It then points the frame's list view at SmjerListaFrame
 * and binds lookups from the form's key fields to related frames. Each related entity except
 * orgJed and tipSmjer gets two lookups, a "Lookup free" one opening a detail frame and a "Lookup
 * grid" one opening a list frame, and both reuse the same key arrays. The nadSmjer lookups open
 * SmjerFrame and SmjerListaFrame again, so a record refers to another record of the same kind.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SmjerForm;

public class SmjerFrame extends ClassicFormFrame {
	
	//properties
	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista - Element strukture studija";
	/**
	 * Class names are stored as fully qualified strings, so renaming or moving a target frame
	 * class is not caught at compile time and must be repeated here by hand.
	 */
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	public static final String ELUSTNAST_NAME = "elUstNast";
	public static final String ELUSTNAST_TITLE = "Element ustroja nastave";
	public static final String ELUSTNAST_MENU = "Element ustroja nastave";
	public static final String ELUSTNAST_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastFrame";

	public static final String ELUSTNAST_LISTA_NAME = "elUstNast_lista";
	public static final String ELUSTNAST_LISTA_TITLE = "Lista - Element ustroja nastave";
	public static final String ELUSTNAST_LISTA_MENU = "Lista - Element ustroja nastave";
	public static final String ELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastListaFrame";

	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista - Visoko učilište";
	public static final String ORGJED_LISTA_MENU = "Lista - Visoko učilište";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	/**
	 * The parent lookup points back at SmjerFrame and SmjerListaFrame, so a smjer record picks its
	 * parent from records of the same kind.
	 */
	public static final String NADSMJER_NAME = "nadSmjer";
	public static final String NADSMJER_TITLE = "Nadređeni element strukture studija";
	public static final String NADSMJER_MENU = "Nadređeni element strukture studija";
	public static final String NADSMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

	public static final String NADSMJER_LISTA_NAME = "nadSmjer_lista";
	public static final String NADSMJER_LISTA_TITLE = "Lista - Nadređeni element strukture studija";
	public static final String NADSMJER_LISTA_MENU = "Lista - Nadređeni element strukture studija";
	public static final String NADSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	public static final String STRUCNINAZIV_NAME = "strucniNaziv";
	public static final String STRUCNINAZIV_TITLE = "Stručni naziv";
	public static final String STRUCNINAZIV_MENU = "Stručni naziv";
	public static final String STRUCNINAZIV_CLASS = "isvu.app.standalone.gui.frame.basic.StrucniNazivFrame";

	public static final String STRUCNINAZIV_LISTA_NAME = "strucniNaziv_lista";
	public static final String STRUCNINAZIV_LISTA_TITLE = "Lista - Stručni naziv";
	public static final String STRUCNINAZIV_LISTA_MENU = "Lista - Stručni naziv";
	public static final String STRUCNINAZIV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrucniNazivListaFrame";

	public static final String TIPSMJER_LISTA_NAME = "tipSmjer_lista";
	public static final String TIPSMJER_LISTA_TITLE = "Lista - Tip smjera";
	public static final String TIPSMJER_LISTA_MENU = "Lista - Tip smjera";
	public static final String TIPSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TipSmjerListaFrame";

	public static final String RAZSTUDIJ_NAME = "razStudij";
	public static final String RAZSTUDIJ_TITLE = "Razina studija";
	public static final String RAZSTUDIJ_MENU = "Razina studija";
	public static final String RAZSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijFrame";

	public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";
	public static final String RAZSTUDIJ_LISTA_TITLE = "Lista - Razina studija";
	public static final String RAZSTUDIJ_LISTA_MENU = "Lista - Razina studija";
	public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";

	public static final String JEZIK_NAME = "jezik";
	public static final String JEZIK_TITLE = "Jezik";
	public static final String JEZIK_MENU = "Jezik";
	public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";

	public static final String JEZIK_LISTA_NAME = "jezik_lista";
	public static final String JEZIK_LISTA_TITLE = "Lista - Jezik";
	public static final String JEZIK_LISTA_MENU = "Lista - Jezik";
	public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";
	
	//forms
	protected SmjerForm smjerForm;
	
	/**
	 * The form must be created and added before bindList and bindLookup run, because every lookup
	 * below is passed the smjerForm field and would otherwise receive null.
	 */
	protected void init() {
		smjerForm = new SmjerForm(this);
		addForm(smjerForm);
		addFrameComponent(smjerForm);
		
		bindList(SMJER_LISTA_NAME,SMJER_LISTA_TITLE,SMJER_LISTA_CLASS);

		// bind lookups
		Object[] bfFkElUstNast = new Object[] {"F.oznElUstNast"};
		Object[] bfPkElUstNast = new Object[] {"F.oznElUstNast"};

		// Here the form's F.sifVU lines up with F.sifOrgJed on the orgJed side, which shows that
		// the names in a pair need not match.
		Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
		Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};

		// The parent key is composite: F.sifNadSmjer with F.sifVU on this form against F.sifSmjer
		// with F.sifVU on the parent, so F.sifVU appears on both sides.
		Object[] bfFkNadSmjer = new Object[] {"F.sifNadSmjer", "F.sifVU"};
		Object[] bfPkNadSmjer = new Object[] {"F.sifSmjer", "F.sifVU"};
		// A third, shorter array naming only F.sifNadSmjer; it is passed only to the two parent
		// lookups, as the extra ninth argument of bindLookup.
		Object[] bfFkSensitiveNadSmjer = new Object[] {"F.sifNadSmjer"};

		Object[] bfFkStrucniNaziv = new Object[] {"F.sifStrucniNaziv"};
		Object[] bfPkStrucniNaziv = new Object[] {"F.sifStrucniNaziv"};

		Object[] bfFkTipSmjer = new Object[] {"F.sifTipSmjer"};
		Object[] bfPkTipSmjer = new Object[] {"F.sifTipSmjer"};

		Object[] bfFkRazStudij = new Object[] {"F.sifRazStudij"};
		Object[] bfPkRazStudij = new Object[] {"F.sifRazStudij"};

		// The form's F.oznJezikIzvodjenjaStudija lines up with F.oznJezik on the jezik frames,
		// another pair whose names differ.
		Object[] bfFkJezik = new Object[] {"F.oznJezikIzvodjenjaStudija"};
		Object[] bfPkJezik = new Object[] {"F.oznJezik"};

		bindLookup("Lookup free",ELUSTNAST_TITLE,ELUSTNAST_NAME,ELUSTNAST_MENU,
				ELUSTNAST_CLASS,smjerForm,bfFkElUstNast,bfPkElUstNast);
	
		bindLookup("Lookup grid",ELUSTNAST_LISTA_TITLE,ELUSTNAST_LISTA_NAME,ELUSTNAST_LISTA_MENU,
				ELUSTNAST_LISTA_CLASS,smjerForm,bfFkElUstNast,bfPkElUstNast);
	
		// orgJed, and tipSmjer further down, get only a grid lookup and no free detail lookup.
		bindLookup("Lookup grid",ORGJED_LISTA_TITLE,ORGJED_LISTA_NAME,ORGJED_LISTA_MENU,
				ORGJED_LISTA_CLASS,smjerForm,bfFkOrgJed,bfPkOrgJed);
	
		// Both parent lookups also pass bfFkSensitiveNadSmjer; every other bindLookup call here
		// uses the eight-argument form.
		bindLookup("Lookup free",NADSMJER_TITLE,NADSMJER_NAME,NADSMJER_MENU,
				NADSMJER_CLASS,smjerForm,bfFkNadSmjer,bfPkNadSmjer,bfFkSensitiveNadSmjer);
	
		bindLookup("Lookup grid",NADSMJER_LISTA_TITLE,NADSMJER_LISTA_NAME,NADSMJER_LISTA_MENU,
				NADSMJER_LISTA_CLASS,smjerForm,bfFkNadSmjer,bfPkNadSmjer,bfFkSensitiveNadSmjer);
	
		bindLookup("Lookup free",STRUCNINAZIV_TITLE,STRUCNINAZIV_NAME,STRUCNINAZIV_MENU,
				STRUCNINAZIV_CLASS,smjerForm,bfFkStrucniNaziv,bfPkStrucniNaziv);
	
		bindLookup("Lookup grid",STRUCNINAZIV_LISTA_TITLE,STRUCNINAZIV_LISTA_NAME,STRUCNINAZIV_LISTA_MENU,
				STRUCNINAZIV_LISTA_CLASS,smjerForm,bfFkStrucniNaziv,bfPkStrucniNaziv);
	
		bindLookup("Lookup grid",TIPSMJER_LISTA_TITLE,TIPSMJER_LISTA_NAME,TIPSMJER_LISTA_MENU,
				TIPSMJER_LISTA_CLASS,smjerForm,bfFkTipSmjer,bfPkTipSmjer);
	
		bindLookup("Lookup free",RAZSTUDIJ_TITLE,RAZSTUDIJ_NAME,RAZSTUDIJ_MENU,
				RAZSTUDIJ_CLASS,smjerForm,bfFkRazStudij,bfPkRazStudij);
	
		bindLookup("Lookup grid",RAZSTUDIJ_LISTA_TITLE,RAZSTUDIJ_LISTA_NAME,RAZSTUDIJ_LISTA_MENU,
				RAZSTUDIJ_LISTA_CLASS,smjerForm,bfFkRazStudij,bfPkRazStudij);
	
		bindLookup("Lookup free",JEZIK_TITLE,JEZIK_NAME,JEZIK_MENU,
				JEZIK_CLASS,smjerForm,bfFkJezik,bfPkJezik);
	
		bindLookup("Lookup grid",JEZIK_LISTA_TITLE,JEZIK_LISTA_NAME,JEZIK_LISTA_MENU,
				JEZIK_LISTA_CLASS,smjerForm,bfFkJezik,bfPkJezik);
	
	}
	



}
