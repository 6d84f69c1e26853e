/*
 * Sets up a desktop master-detail frame for recording how a student finishes a study. The titles
 * call it a postgraduate study. init builds a master completion form and its detail forms:
 * mentors, grading of the thesis with a committee and an appeal, the defence with a committee and
 * members' questions, and acquired titles. It registers them, nests them in split and tab
 * containers, ties each detail to its master by key fields, and binds lookup frames for foreign
 * keys. customizeOpening narrows the query of the child frame that was just opened, choosing
 * categories by the focused form. For the completion child it passes the master keys on and picks
 * query or insert by counting existing rows; the custom toolbar action opens that child and is
 * allowed only on the master form in DATA state.
 */
package isvu.app.standalone.gui.frame.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.zavrsetakstudijpds.OsobaPdsStudListaForm;
import isvu.app.standalone.gui.form.zavrsetakstudijpds.PdsTemaZalbaForm;
import isvu.app.standalone.gui.form.zavrsetakstudijpds.PdsZavrsetakStudijaForm;
import isvu.app.standalone.gui.form.zavrsetakstudijpds.PdsZavrsetakStudijaStrucniNazivListaForm;
import isvu.app.standalone.gui.form.zavrsetakstudijpds.StudObvezaPovOcjenaListaForm;
import isvu.app.standalone.gui.form.zavrsetakstudijpds.StudObvezaPovPitanjeClanaForm;
import isvu.app.standalone.gui.form.zavrsetakstudijpds.StudObvezaPovZavrsetakForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.KategorijaObvezeWrapper;
import isvu.db.wrapper.basic.ZavrsetakStudijStudWrapper;
import isvu.db.wrapper.zavrsetakstudijpds.PdsZavrsetakStudijaWrapper;
import isvu.db.wrapper.zavrsetakstudijpds.VrRadnoTijeloVUWrapper;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * Frame whose behaviour comes from the inherited ClassicFormFrame hooks overridden below: init,
 * isActionPermittedByFrame, customizeOpening, addCustomToolbarButtons and executeCustomAction.
 */
public class PdsZavrsetakStudijaMDFrame extends ClassicFormFrame {
  /**
   * Name, title and class of the list frame that bindList attaches to this frame at the end of
   * init.
   */
  public static final String PDSZAVRSETAKSTUDIJ_LISTA_NAME = "pdsZavrsetakStudij_lista";
  public static final String PDSZAVRSETAKSTUDIJ_LISTA_TITLE = "Lista-Završetak studija";
  public static final String PDSZAVRSETAKSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.PdsZavrsetakStudijaListaFrame";
  /**
   * The groups below each give a frame name, window title, menu label and fully qualified class
   * name, which are passed to bindLookup in that order; the _LISTA variants are the grid forms of
   * the same lookups. customizeOpening compares lastChild.getName() against the _NAME constants,
   * so renaming one changes which filter applies.
   */
  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Organizacijska jedinica";
  public static final String ORGJED_MENU = "Organizacijska jedinica";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Organizacijska jedinica";
  public static final String ORGJED_LISTA_MENU = "Lista-Organizacijska jedinica";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
  public static final String STUDPDS_NAME = "studPds";
  public static final String STUDPDS_TITLE = "Student poslijediplomskog studija";
  public static final String STUDPDS_MENU = "Student poslijediplomskog studija";
  public static final String STUDPDS_CLASS = "isvu.app.standalone.gui.frame.stud.StudentPDSMDFrame";
  public static final String STUDPDS_LISTA_NAME = "studPds_lista";
  public static final String STUDPDS_LISTA_TITLE = "Lista-Student poslijediplomskog studija";
  public static final String STUDPDS_LISTA_MENU = "Lista-Student poslijediplomskog studija";
  public static final String STUDPDS_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudentPDSListaFrame";
  public static final String RADNOTIJELO_NAME = "radnoTijelo";
  public static final String RADNOTIJELO_TITLE = "Radno tijelo za PDS";
  public static final String RADNOTIJELO_MENU = "Radno tijelo za PDS";
  public static final String RADNOTIJELO_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.RadnoTijeloPdsMDFrame";
  public static final String RADNOTIJELO_LISTA_NAME = "radnoTijelo_lista";
  public static final String RADNOTIJELO_LISTA_TITLE = "Lista-Radno tijelo za PDS";
  public static final String RADNOTIJELO_LISTA_MENU = "Lista-Radno tijelo za PDS";
  public static final String RADNOTIJELO_LISTA_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.RadnoTijeloPdsListaFrame";
  public static final String DVORANA_NAME = "dvorana";
  public static final String DVORANA_TITLE = "Dvorana";
  public static final String DVORANA_MENU = "Dvorana";
  public static final String DVORANA_CLASS = "isvu.app.standalone.gui.frame.nasplan.DvoranaMDFrame";
  public static final String DVORANA_LISTA_NAME = "dvorana_lista";
  public static final String DVORANA_LISTA_TITLE = "Lista-Dvorana";
  public static final String DVORANA_LISTA_MENU = "Lista-Dvorana";
  public static final String DVORANA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaListaFrame";
  public static final String DUZNOST_NAME = "duznostML";
  public static final String DUZNOST_TITLE = "Dužnost";
  public static final String DUZNOST_MENU = "Dužnost";
  public static final String DUZNOST_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLFrame";
  public static final String DUZNOST_LISTA_NAME = "duznostML_lista";
  public static final String DUZNOST_LISTA_TITLE = "Lista-Dužnost";
  public static final String DUZNOST_LISTA_MENU = "Lista-Dužnost";
  public static final String DUZNOST_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLListaFrame";
  public static final String OSOBA_NAME = "osobaPub";
  public static final String OSOBA_TITLE = "Osoba";
  public static final String OSOBA_MENU = "Osoba";
  public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaPubFrame";
  public static final String OSOBA_LISTA_NAME = "osobaPub_lista";
  public static final String OSOBA_LISTA_TITLE = "Lista - Osoba";
  public static final String OSOBA_LISTA_MENU = "Lista - Osoba";
  public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaPubListaFrame";
  public static final String STRNAZIV_NAME = "strucniNaziv";
  public static final String STRNAZIV_TITLE = "Stečeni naziv";
  public static final String STRNAZIV_MENU = "Stečeni naziv";
  public static final String STRNAZIV_CLASS = "isvu.app.standalone.gui.frame.basic.StrucniNazivFrame";
  public static final String STRNAZIV_LISTA_NAME = "strucniNaziv_lista";
  public static final String STRNAZIV_LISTA_TITLE = "Lista-Stečeni naziv";
  public static final String STRNAZIV_LISTA_MENU = "Lista-Stečeni naziv";
  public static final String STRNAZIV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrucniNazivListaFrame";
  public static final String TEMA_NAME = "pdsTema";
  public static final String TEMA_TITLE = "Tema završnog rada";
  public static final String TEMA_MENU = "Tema završnog rada";
  public static final String TEMA_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.PdsTemaMDFrame";
  public static final String TEMA_LISTA_NAME = "pdsTema_lista";
  public static final String TEMA_LISTA_TITLE = "Lista-Tema završnog rada";
  public static final String TEMA_LISTA_MENU = "Lista-Tema završnog rada";
  public static final String TEMA_LISTA_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.PdsTemaListaFrame";
  public static final String KATEGORIJAOBVEZE_NAME = "kategorijeObveze";
  public static final String KATEGORIJAOBVEZE_TITLE = "Kategorija obveze";
  public static final String KATEGORIJAOBVEZE_MENU = "Kategorija obveze";
  public static final String KATEGORIJAOBVEZE_CLASS = "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezeFrame";
  public static final String KATEGORIJAOBVEZE_LISTA_NAME = "kategorijeObveze_lista";
  public static final String KATEGORIJAOBVEZE_LISTA_TITLE = "Lista-Kategorija obveze";
  public static final String KATEGORIJAOBVEZE_LISTA_MENU = "Lista-Kategorija obveze";
  public static final String KATEGORIJAOBVEZE_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezeListaFrame";
  /**
   * The completion child has no list variant; executeCustomAction opens it, and customizeOpening
   * recognises it by this name.
   */
  public static final String ZAVRSETAKSTUDIJSTUD_NAME = "zavrsetakStudijStud";
  public static final String ZAVRSETAKSTUDIJSTUD_TITLE = "Završetak studija studenta";
  public static final String ZAVRSETAKSTUDIJSTUD_MENU = "Završetak studija studenta";
  public static final String ZAVRSETAKSTUDIJSTUD_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.ZavrsetakStudijStudMDFrame";

  /**
   * Label for the toolbar menu button or side bar task pane that holds the completion action.
   */
  public static final String ALATI_DIPL = "Alati";
  /**
   * This text is both the visible item label and the action string compared in
   * isActionPermittedByFrame and executeCustomAction, so all three must keep the same value.
   */
  private static final String ZAVRSETAKSTUDIJSTUD_BUTTON = "Završetak studija";
  /**
   * Serves as the checkbox label and also as the user property key under which the checkbox state
   * is saved.
   */
  public static final String ZAVRSETAKSTUDIJ = "Evidentirati završetak studija studenta?";

	/**
	 * Master form; every tab below depends on its current record through bindMDForms.
	 */
	protected PdsZavrsetakStudijaForm pdsZavrsetakStudijaForm;
	protected PdsZavrsetakStudijaStrucniNazivListaForm pdsZavrsetakStudijaStrucniNazivListaForm;
  protected OsobaPdsStudListaForm osobaPdsStudListaForm;
  /**
   * Grading and defence use the same form class, told apart by the 'OCZ' or 'OBZ' category type
   * and by a name suffix set in init.
   */
  protected StudObvezaPovZavrsetakForm ocjenaRadForm;
  protected StudObvezaPovOcjenaListaForm ocjenaStudObvezaPovOcjenaListaForm;
	protected PdsTemaZalbaForm pdsTemaZalbaForm;
  protected StudObvezaPovZavrsetakForm obranaRadForm;
  protected StudObvezaPovOcjenaListaForm obranaStudObvezaPovOcjenaListaForm;
  protected StudObvezaPovPitanjeClanaForm obranaStudObvezaPovPitanjeClanaForm;
  
  /**
   * Checkbox whose selected state is mirrored into a user property, so it is restored the next
   * time init runs.
   */
  private JCheckBoxMenuItem zavStudij;

  /**
   * Builds all forms, then registers, lays out, binds and wires them. The master form must exist
   * before the grading and defence forms, because their constructors take its F.sifOrgJed field.
   */
  protected void init(){
  	// Starts unselected, and the saved value is applied only after the listener is attached. When
  	// the saved value is "true", the setSelected call fires the listener, which writes the same
  	// value back.
  	zavStudij=new JCheckBoxMenuItem(ZAVRSETAKSTUDIJ, false);
  	    zavStudij.addItemListener(new ItemListener() {
		      @Override
		      public void itemStateChanged(ItemEvent e) {
		        // Every change stores "true" or "false" under the ZAVRSETAKSTUDIJ key.
		        UserPropertyManager.setUserProperty(ZAVRSETAKSTUDIJ, (new Boolean(zavStudij.isSelected())).toString());
		      }
		    });
		    // An empty string means nothing is stored and the default stays. Any other text goes
		    // through Boolean.valueOf, so only "true" in any letter case selects the box.
		    final String zavStudijString = UserPropertyManager.getUserProperty(ZAVRSETAKSTUDIJ);
		    if (!zavStudijString.equals(""))
		      zavStudij.setSelected(Boolean.valueOf(zavStudijString).booleanValue());
    
  	
    pdsZavrsetakStudijaForm = new PdsZavrsetakStudijaForm(this);
    pdsZavrsetakStudijaStrucniNazivListaForm = new PdsZavrsetakStudijaStrucniNazivListaForm(this,"Stečeni naziv");
    osobaPdsStudListaForm = new OsobaPdsStudListaForm(this, "Studentovi mentori");
    // The category type is passed already quoted, as the SQL literal 'OCZ'. The master's org unit
    // field goes along so the grading form can use the master's value.
    ocjenaRadForm = new StudObvezaPovZavrsetakForm(this, "'OCZ'", pdsZavrsetakStudijaForm.getFormField("F.sifOrgJed"));
    // Appending a suffix gives the two StudObvezaPovZavrsetakForm instances different names; the
    // defence form gets "obranaZ".
    ocjenaRadForm.setName(ocjenaRadForm.getName()+"OcjenaZ");
	  // Grading has no time, hall or place of the obligation, so these four fields are hidden
	  // here. The defence form keeps them.
	  ocjenaRadForm.setFormFieldVisibleFlag(new Object[]{
			"F.vrijeme",
			"F.sifDvorana",
			"F.oznDvorana",
			"F.opisMjestoObveze",
	  },false);

		// Dodati uvjet za izbacivanje kategorija koje nemaju neku ovu kategoriju

		KategorijaObvezeWrapper kategorijaObvezeWrapper=new KategorijaObvezeWrapper();
		// Limits grading rows to obligations whose category, at the same institution (sifVu =
		// sifVU) and with the same category code, has type 'OCZ'. The --table-- token refers to
		// the form's own table, and the EXISTS subquery aliases the category table as
		// kategorijaObveze.
		ocjenaRadForm.getWrapper().getQBEManager().setPredefinedWherePart(
		  " EXISTS "+
		  " (SELECT 1 FROM "+kategorijaObvezeWrapper.getTableSelectName()+" kategorijaObveze "+
		  " WHERE sifTipKategorijaObveze = 'OCZ' AND kategorijaObveze.sifVu = --table--.sifVU"+
		  " AND kategorijaObveze.sifKategorijaObveze = --table--.sifKategorijaObveze)");


	// The third argument differs from the defence committee list ("...obranaZ"), keeping the two
	// instances of this class apart.
	ocjenaStudObvezaPovOcjenaListaForm = new StudObvezaPovOcjenaListaForm(this, "Povjerenstvo","studObvezaPovOcjenaListaocjena");
	pdsTemaZalbaForm = new PdsTemaZalbaForm(this,"Žalba na ocjenu rada");
    // Same construction as the grading form, but with category type 'OBZ'.
    obranaRadForm = new StudObvezaPovZavrsetakForm(this, "'OBZ'", pdsZavrsetakStudijaForm.getFormField("F.sifOrgJed"));
    obranaRadForm.setName(obranaRadForm.getName()+"obranaZ");
	// Same EXISTS filter as for grading, with 'OBZ' in place of 'OCZ'. It reuses the category
	// wrapper only for its table name.
	obranaRadForm.getWrapper().getQBEManager().setPredefinedWherePart(
		" EXISTS "+
		" (SELECT 1 FROM "+kategorijaObvezeWrapper.getTableSelectName()+" kategorijaObveze "+
		" WHERE sifTipKategorijaObveze = 'OBZ' AND kategorijaObveze.sifVu = --table--.sifVU"+
		" AND kategorijaObveze.sifKategorijaObveze = --table--.sifKategorijaObveze)");

    obranaStudObvezaPovOcjenaListaForm = new StudObvezaPovOcjenaListaForm(this, "Povjerenstvo","studObvezaPovOcjenaListaobranaZ");
    obranaStudObvezaPovPitanjeClanaForm = new StudObvezaPovPitanjeClanaForm(this, "Pitanja članova");

    // All nine forms are registered with the frame, including the titles form, which is created
    // second but added last.
    addForm(pdsZavrsetakStudijaForm);
    addForm(osobaPdsStudListaForm);
    addForm(ocjenaRadForm);
    addForm(ocjenaStudObvezaPovOcjenaListaForm);
	addForm(pdsTemaZalbaForm);
    addForm(obranaRadForm);
    addForm(obranaStudObvezaPovOcjenaListaForm);
    addForm(obranaStudObvezaPovPitanjeClanaForm);
    addForm(pdsZavrsetakStudijaStrucniNazivListaForm);

    // Organiziraj layout
    TabbedFrameContainer tabbed = new TabbedFrameContainer();
    // The tab container ends up with four tabs: mentors, grading, defence and acquired titles.
    tabbed.addFrameComponent(osobaPdsStudListaForm, "Mentori");

    // Ocjena rada
    SplitFrameContainer sp3 = new SplitFrameContainer(1);
    sp3.addTopFrameComponent(ocjenaStudObvezaPovOcjenaListaForm);
    sp3.addBottomFrameComponent(pdsTemaZalbaForm);

    SplitFrameContainer sp4 = new SplitFrameContainer();
    sp4.addTopFrameComponent(ocjenaRadForm);
    sp4.addBottomFrameComponent(sp3);
    tabbed.addFrameComponent(sp4, "Ocjena rada");

    // Obrana rada
    SplitFrameContainer sp5 = new SplitFrameContainer(1);
    sp5.addTopFrameComponent(obranaStudObvezaPovOcjenaListaForm);
    sp5.addBottomFrameComponent(obranaStudObvezaPovPitanjeClanaForm);

    SplitFrameContainer sp6 = new SplitFrameContainer();
    sp6.addTopFrameComponent(obranaRadForm);
    sp6.addBottomFrameComponent(sp5);
    tabbed.addFrameComponent(sp6, "Obrana rada");
    
    tabbed.addFrameComponent(pdsZavrsetakStudijaStrucniNazivListaForm,"Stečeni naziv");


	// svi tabovi

    SplitFrameContainer sp2 = new SplitFrameContainer();
    sp2.addTopFrameComponent(pdsZavrsetakStudijaForm);
    sp2.addBottomFrameComponent(tabbed);

    addFrameComponent(sp2);

    // Nazivi za potpore raportima
    ocjenaRadForm.setUserDefinedReportLongName("Ocjena rada");
    ocjenaStudObvezaPovOcjenaListaForm.setUserDefinedReportLongName("Član povjerenstva");

	pdsTemaZalbaForm.setUserDefinedReportLongName("Žalba na ocjenu rada");

    obranaRadForm.setUserDefinedReportLongName("Obrana rada");
    obranaStudObvezaPovOcjenaListaForm.setUserDefinedReportLongName("Član povjerenstva");
    obranaStudObvezaPovPitanjeClanaForm.setUserDefinedReportLongName("Pitanje člana povjerenstva");


    // IZMEĐU VEZE

    Object[] studFields;
    // Each bindMDForms call passes the same array twice, so every master field links to the detail
    // field of the same name. Mentors follow the master by student and org unit only.
    studFields= new Object[]{"F.JMBAG","F.sifOrgJed"};
    bindMDForms(pdsZavrsetakStudijaForm, osobaPdsStudListaForm, studFields, studFields);

    Object[] pdsFields;
    // Grading, defence and titles also follow the thesis topic and the parallel study flag of the
    // master record.
    pdsFields= new Object[]{"F.JMBAG","F.sifPDSTema","F.sifOrgJed","F.paralelniStudij"};
    bindMDForms(pdsZavrsetakStudijaForm, ocjenaRadForm, pdsFields, pdsFields);
    bindMDForms(pdsZavrsetakStudijaForm, obranaRadForm, pdsFields, pdsFields);
    bindMDForms(pdsZavrsetakStudijaForm, pdsZavrsetakStudijaStrucniNazivListaForm, pdsFields, pdsFields);
    
    Object[] obvezaFields;
    // An obligation is identified by student, org unit, parallel study, category and date. The
    // appeal form hangs off the grading form, not the defence form.
    obvezaFields= new Object[]{"F.JMBAG","F.sifOrgJed","F.paralelniStudij","F.sifKategorijaObveze","F.datum"};
    bindMDForms(ocjenaRadForm, ocjenaStudObvezaPovOcjenaListaForm, obvezaFields, obvezaFields);
    bindMDForms(ocjenaRadForm, pdsTemaZalbaForm, obvezaFields, obvezaFields);
    bindMDForms(obranaRadForm, obranaStudObvezaPovOcjenaListaForm, obvezaFields, obvezaFields);

    Object[] pitanjeFields;
    // Adding oznOsoba ties the questions to the committee member selected in the defence committee
    // list. The grading committee list has no question detail.
    pitanjeFields= new Object[]{"F.JMBAG","F.sifOrgJed","F.paralelniStudij","F.sifKategorijaObveze","F.datum","F.oznOsoba"};
    bindMDForms(obranaStudObvezaPovOcjenaListaForm, obranaStudObvezaPovPitanjeClanaForm, pitanjeFields, pitanjeFields);


    // MULTIFORM VEZE

    ocjenaRadForm.setMultiFormQueryEnabled(true);
    pdsZavrsetakStudijaForm.addMultiformQbeConnection(ocjenaRadForm,"/studObvezaPov/pdsZavrsetakStudija");

    ocjenaStudObvezaPovOcjenaListaForm.setMultiFormQueryEnabled(true);
    ocjenaRadForm.addMultiformQbeConnection(ocjenaStudObvezaPovOcjenaListaForm,"/studObvezaPovOcjena/studObvezaPov");

    obranaRadForm.setMultiFormQueryEnabled(true);
    pdsZavrsetakStudijaForm.addMultiformQbeConnection(obranaRadForm,"/studObvezaPov/pdsZavrsetakStudija");
    obranaStudObvezaPovOcjenaListaForm.setMultiFormQueryEnabled(true);
    obranaRadForm.addMultiformQbeConnection(obranaStudObvezaPovOcjenaListaForm,"/studObvezaPovOcjena/studObvezaPov");
    
    pdsZavrsetakStudijaStrucniNazivListaForm.setMultiFormQueryEnabled(true);
    pdsZavrsetakStudijaForm.addMultiformQbeConnection(pdsZavrsetakStudijaStrucniNazivListaForm,"pdsZavrsetakStudija");    

    // Attaches the list frame that shows completion records for this master form.
    bindList(PDSZAVRSETAKSTUDIJ_LISTA_NAME, PDSZAVRSETAKSTUDIJ_LISTA_TITLE, PDSZAVRSETAKSTUDIJ_LISTA_CLASS);    



    // Lookups are declared in pairs. The Fk array lists fields on this frame's form, and the Pk
    // array lists the matching fields on the lookup frame, matched by position.
    Object[] bfFkOrgJed;
    Object[] bfPkOrgJed;
    Object[] bfFkDuznost;
    Object[] bfPkDuznost;
    Object[] bfFkDuznost2;
    Object[] bfPkDuznost2;
    Object[] bfFkOsoba;
    Object[] bfPkOsoba;
    Object[] bfFkOsoba2;
    Object[] bfPkOsoba2;
    Object[] bfFkStudPds;
    Object[] bfPkStudPds;
    Object[] bfFkStrucniNaziv;
    Object[] bfPkStrucniNaziv;
    Object[] bfFkRadnoTijelo;
    Object[] bfPkRadnoTijelo;
    Object[] bfFkDvorana;
    Object[] bfPkDvorana;
    Object[] bfFkTema;
    Object[] bfPkTema;
    Object[] bfFkOrgJed2;
    Object[] bfPkOrgJed2;
    Object[] bfFkCumLaude;
    Object[] bfPkCumLaude;
    Object[] bfFkKategorijaObveze;
    Object[] bfPkKategorijaObveze;

    bfFkCumLaude = new Object[]{"F.oznCumLaude","F.nazCumLaude","F.latNazCumLaude"};
    bfPkCumLaude = new Object[]{"F.oznCumLaude","F.nazCumLaude","F.latNazCumLaude"};

    // Organizacijske jedinice
    bfFkOrgJed = new Object[]{"F.sifOrgJed"};
    bfPkOrgJed = new Object[]{"F.sifOrgJed"};
    // Each lookup is bound twice to the same form: once as a free form frame and once as a grid
    // list.
    bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, pdsZavrsetakStudijaForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, pdsZavrsetakStudijaForm, bfFkOrgJed, bfPkOrgJed);

    // Organizacijske jedinice
    bfFkOrgJed2 = new Object[]{"F.sifOrgJedPromocije"};
    bfPkOrgJed2 = new Object[]{"F.sifOrgJed"};
    bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, pdsZavrsetakStudijaForm, bfFkOrgJed2, bfPkOrgJed2);
    bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, pdsZavrsetakStudijaForm, bfFkOrgJed2, bfPkOrgJed2);

    // Student PDS
    bfFkStudPds = new Object[]{"F.JMBAG"};
    bfPkStudPds = new Object[]{"F.JMBAG"};
    bindLookup("Lookup free", STUDPDS_TITLE, STUDPDS_NAME, STUDPDS_MENU, STUDPDS_CLASS, pdsZavrsetakStudijaForm, bfFkStudPds, bfPkStudPds);
    bindLookup("Lookup grid", STUDPDS_LISTA_TITLE, STUDPDS_LISTA_NAME, STUDPDS_LISTA_MENU, STUDPDS_LISTA_CLASS, pdsZavrsetakStudijaForm, bfFkStudPds, bfPkStudPds);

    // PDS tema
    bfFkTema = new Object[]{"F.sifPDSTema"};
    bfPkTema = new Object[]{"F.sifPDSTema"};
    bindLookup("Lookup free", TEMA_TITLE, TEMA_NAME, TEMA_MENU, TEMA_CLASS, pdsZavrsetakStudijaForm, bfFkTema, bfPkTema);
    bindLookup("Lookup grid", TEMA_LISTA_TITLE, TEMA_LISTA_NAME, TEMA_LISTA_MENU, TEMA_LISTA_CLASS, pdsZavrsetakStudijaForm, bfFkTema, bfPkTema);

    // The working body and hall arrays are shared by the grading and defence forms, so both get
    // identical lookups.
    bfFkRadnoTijelo = new Object[]{"F.sifRadnoTijelo"};
    bfPkRadnoTijelo = new Object[]{"F.sifRadnoTijelo"};

    // RadnoTijeloPds
    bindLookup("Lookup free", RADNOTIJELO_TITLE, RADNOTIJELO_NAME, RADNOTIJELO_MENU, RADNOTIJELO_CLASS, ocjenaRadForm, bfFkRadnoTijelo, bfPkRadnoTijelo);
    bindLookup("Lookup grid", RADNOTIJELO_LISTA_TITLE, RADNOTIJELO_LISTA_NAME, RADNOTIJELO_LISTA_MENU, RADNOTIJELO_LISTA_CLASS, ocjenaRadForm, bfFkRadnoTijelo, bfPkRadnoTijelo);

    bfFkDvorana = new Object[]{"F.sifDvorana"};
    bfPkDvorana = new Object[]{"F.sifDvorana"};

    // Dvorana
    bindLookup("Lookup free", DVORANA_TITLE, DVORANA_NAME, DVORANA_MENU, DVORANA_CLASS, ocjenaRadForm, bfFkDvorana, bfPkDvorana);
    bindLookup("Lookup grid", DVORANA_LISTA_TITLE, DVORANA_LISTA_NAME, DVORANA_LISTA_MENU, DVORANA_LISTA_CLASS, ocjenaRadForm, bfFkDvorana, bfPkDvorana);

    // RadnoTijeloPds za obranu
    bindLookup("Lookup free", RADNOTIJELO_TITLE, RADNOTIJELO_NAME, RADNOTIJELO_MENU, RADNOTIJELO_CLASS, obranaRadForm, bfFkRadnoTijelo, bfPkRadnoTijelo);
    bindLookup("Lookup grid", RADNOTIJELO_LISTA_TITLE, RADNOTIJELO_LISTA_NAME, RADNOTIJELO_LISTA_MENU, RADNOTIJELO_LISTA_CLASS, obranaRadForm, bfFkRadnoTijelo, bfPkRadnoTijelo);

    // Dvorana za obranu
    bindLookup("Lookup free", DVORANA_TITLE, DVORANA_NAME, DVORANA_MENU, DVORANA_CLASS, obranaRadForm, bfFkDvorana, bfPkDvorana);
    bindLookup("Lookup grid", DVORANA_LISTA_TITLE, DVORANA_LISTA_NAME, DVORANA_LISTA_MENU, DVORANA_LISTA_CLASS, obranaRadForm, bfFkDvorana, bfPkDvorana);

    // The appeal form's F.sifDuznostOsobaOdluka is filled from the duty lookup's F.sifDuznost.
    bfFkDuznost = new Object[]{"F.sifDuznostOsobaOdluka"};
    bfPkDuznost = new Object[]{"F.sifDuznost"};

    // Dužnost za pdsTemaZalbaForm
	bindLookup("Lookup free", DUZNOST_TITLE, DUZNOST_NAME, DUZNOST_MENU, DUZNOST_CLASS, pdsTemaZalbaForm, bfFkDuznost, bfPkDuznost);
	bindLookup("Lookup grid", DUZNOST_LISTA_TITLE, DUZNOST_LISTA_NAME, DUZNOST_LISTA_MENU, DUZNOST_LISTA_CLASS, pdsTemaZalbaForm, bfFkDuznost, bfPkDuznost);

	// For mentors the duty field has the same name on both sides.
	bfFkDuznost2 = new Object[]{"F.sifDuznost"};
	bfPkDuznost2 = new Object[]{"F.sifDuznost"};

	bindLookup("Lookup free", DUZNOST_TITLE, DUZNOST_NAME, DUZNOST_MENU, DUZNOST_CLASS, osobaPdsStudListaForm, bfFkDuznost2, bfPkDuznost2);
	bindLookup("Lookup grid", DUZNOST_LISTA_TITLE, DUZNOST_LISTA_NAME, DUZNOST_LISTA_MENU, DUZNOST_LISTA_CLASS, osobaPdsStudListaForm, bfFkDuznost2, bfPkDuznost2);

   
    // Osoba za ocjenaStudObvezaPovOcjenaListaForm
    bfFkOsoba = new Object[]{"F.oznOsoba"};
    bfPkOsoba = new Object[]{"F.oznOsoba"};
    bindLookup("Lookup free", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS, ocjenaStudObvezaPovOcjenaListaForm, bfFkOsoba, bfPkOsoba);

    // Osoba za obranaStudObvezaPovOcjenaListaForm
    bindLookup("Lookup free", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS, obranaStudObvezaPovOcjenaListaForm, bfFkOsoba, bfPkOsoba);
    
    // Osoba za osobaPdsStudListaForm
    bindLookup("Lookup free", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS, osobaPdsStudListaForm, bfFkOsoba, bfPkOsoba);  
    
    // Osoba za pdsTemaZalbaForm
    bfFkOsoba2 = new Object[]{"F.oznOsobaOdluka"};
    bfPkOsoba2 = new Object[]{"F.oznOsoba"};
    bindLookup("Lookup free", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS, pdsTemaZalbaForm, bfFkOsoba2, bfPkOsoba2);        

    // Stručni naziv
    bfFkStrucniNaziv = new Object[]{"F.sifStrucniNaziv"};
    bfPkStrucniNaziv = new Object[]{"F.sifStrucniNaziv"};
    bindLookup("Lookup free", STRNAZIV_TITLE, STRNAZIV_NAME, STRNAZIV_MENU, STRNAZIV_CLASS, pdsZavrsetakStudijaStrucniNazivListaForm, bfFkStrucniNaziv, bfPkStrucniNaziv);
    bindLookup("Lookup grid", STRNAZIV_LISTA_TITLE, STRNAZIV_LISTA_NAME, STRNAZIV_LISTA_MENU, STRNAZIV_LISTA_CLASS, pdsZavrsetakStudijaStrucniNazivListaForm, bfFkStrucniNaziv, bfPkStrucniNaziv);

    // Kategorije obveze
    bfFkKategorijaObveze = new Object[]{"F.sifOrgJed","F.sifKategorijaObveze"};
    bfPkKategorijaObveze = new Object[]{"F.sifVU","F.sifKategorijaObveze"};
    bindLookup("Lookup free", KATEGORIJAOBVEZE_TITLE, KATEGORIJAOBVEZE_NAME, KATEGORIJAOBVEZE_MENU, KATEGORIJAOBVEZE_CLASS, ocjenaRadForm, bfFkKategorijaObveze, bfPkKategorijaObveze);
    bindLookup("Lookup grid", KATEGORIJAOBVEZE_LISTA_TITLE, KATEGORIJAOBVEZE_LISTA_NAME, KATEGORIJAOBVEZE_LISTA_MENU, KATEGORIJAOBVEZE_LISTA_CLASS, ocjenaRadForm, bfFkKategorijaObveze, bfPkKategorijaObveze);

    bindLookup("Lookup free", KATEGORIJAOBVEZE_TITLE, KATEGORIJAOBVEZE_NAME, KATEGORIJAOBVEZE_MENU, KATEGORIJAOBVEZE_CLASS, obranaRadForm, bfFkKategorijaObveze, bfPkKategorijaObveze);
    bindLookup("Lookup grid", KATEGORIJAOBVEZE_LISTA_TITLE, KATEGORIJAOBVEZE_LISTA_NAME, KATEGORIJAOBVEZE_LISTA_MENU, KATEGORIJAOBVEZE_LISTA_CLASS, obranaRadForm, bfFkKategorijaObveze, bfPkKategorijaObveze);

  }



  /**
   * Lets the frame veto actions for the focused form; anything not vetoed here is decided by the
   * superclass.
   */
  @Override
  protected boolean isActionPermittedByFrame(String action) {
    // F7 retrieval is refused while the grading, defence, member questions or appeal form has
    // focus. The inner if has no else, so for other forms the check falls through.
    if (action.equals("Dohvati (F7)"))
    	if (
	        (getLastFocusedForm().equals(ocjenaRadForm)) ||
	        (getLastFocusedForm().equals(obranaRadForm)) ||
            (getLastFocusedForm().equals(obranaStudObvezaPovPitanjeClanaForm)) ||
            (getLastFocusedForm().equals(pdsTemaZalbaForm))
	        ) {
          return false;
        }
    // The completion action is allowed only when the master form has focus and its FSA state is DATA.
    // Any other form or state disables it before the superclass is asked.
    if (action.equals(ZAVRSETAKSTUDIJSTUD_BUTTON))
      if (
          (getLastFocusedForm() != pdsZavrsetakStudijaForm || pdsZavrsetakStudijaForm.getFsaState() != FSA.DATA))
        return false;
    return super.isActionPermittedByFrame(action);
  }



  /**
   * Report preview covers the whole frame, handed to IsvuMDFrameReportPreview.
   */
  public void preview() {
    IsvuMDFrameReportPreview.preview(this);
  }

  /**
   * Adjusts the child frame held in lastChild according to its name. Filters are set on the
   * child's default form through its QBE manager, before the user queries it.
   */
  protected void customizeOpening() {
  	// Assumes the child's default form is a ClassicForm; any other type would throw
  	// ClassCastException here.
  	ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

  	// Acquired titles are limited to those whose study kind has oznPds = 'D'.
  	if (lastChild.getName().equals(STRNAZIV_NAME) || lastChild.getName().equals(STRNAZIV_LISTA_NAME))
		childForm.getWrapper().getQBEManager().setPredefinedWherePart(" --table--.sifRazStudij IN (SELECT sifRazStudij FROM razStudij WHERE oznPds = 'D') ");

      // The category type follows the focused form: 'OCZ' when grading has focus, 'OBZ' otherwise.
      // For example, with grading focused and an institution code of 42, the filter reads
      // "--table--.sifTipKategorijaObveze = 'OCZ'AND --table--.sifVU = 42".
      if (lastChild.getName().equals(KATEGORIJAOBVEZE_NAME) || lastChild.getName().equals(KATEGORIJAOBVEZE_LISTA_NAME)) {
		  childForm.getWrapper().getQBEManager().setPredefinedWherePart(
           "--table--.sifTipKategorijaObveze = " + (getLastFocusedForm().equals(ocjenaRadForm)?"'OCZ'":"'OBZ'")+
           "AND --table--.sifVU = " + Globals.temUstanova.sifOrgJed.getIntValue());
	  }

      // Working bodies are limited to the current institution and to those whose kind is linked,
      // at that institution, to a category of the chosen type. Inside the subquery the outer table
      // is named radnoTijelo directly, not through --table--.
      if (lastChild.getName().equals(RADNOTIJELO_NAME) || lastChild.getName().equals(RADNOTIJELO_LISTA_NAME)) {
        VrRadnoTijeloVUWrapper vrRadnoTijeloVUWrapper=new VrRadnoTijeloVUWrapper();
        KategorijaObvezeWrapper kategorijaObvezeWrapper=new KategorijaObvezeWrapper();
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(
          "--table--.sifVU = "+Globals.temUstanova.sifOrgJed.getIntValue()+
          " AND EXISTS (SELECT 1 FROM "+vrRadnoTijeloVUWrapper.getTableSelectName()+" vrRadnoTijeloVU , "+
          kategorijaObvezeWrapper.getTableSelectName()+" kategorijaObveze "+
          " WHERE vrRadnoTijeloVU.sifVU = radnoTijelo.sifVU "+
          "AND vrRadnoTijeloVU.sifVrRadnoTijelo = radnoTijelo.sifVrRadnoTijelo AND "+
          "vrRadnoTijeloVU.sifVU = kategorijaObveze.sifVU "+
          "AND vrRadnoTijeloVU.sifKategorijaObveze = kategorijaObveze.sifKategorijaObveze "+
          "AND kategorijaObveze.sifTipKategorijaObveze = "+(getLastFocusedForm().equals(ocjenaRadForm)?"'OCZ'":"'OBZ'")+")");
       }


	  // Završetak studija studenta



      if (lastChild.getName().equals(ZAVRSETAKSTUDIJSTUD_NAME)) {
        // Svako prebacivanje u ovaj frame znan dohvaćati PDS završetak


        WrapperField wf1 = pdsZavrsetakStudijaForm.getFormField("F.sifOrgJed").getWrapperField();
        // Reads the master's institution, student and parallel study values from the wrapper
        // fields behind its form fields.
        WrapperField wf2 = pdsZavrsetakStudijaForm.getFormField("F.JMBAG").getWrapperField();
        WrapperField wf3 = pdsZavrsetakStudijaForm.getFormField("F.paralelniStudij").getWrapperField();

        PdsZavrsetakStudijaWrapper pdsZavrsetakStudija = (PdsZavrsetakStudijaWrapper) pdsZavrsetakStudijaForm.getWrapper();

        // Ključevi trenutnog zapisa spremaju se kao korisnička svojstva forme završetka studija
        ClassicForm ZavrsetakStudijStudForm= (ClassicForm) lastChild.getForm(ZAVRSETAKSTUDIJSTUD_NAME);
        // getInteger() is called before the null checks below, so the org unit value is read as an
        // Integer at this point.
        UserPropertyManager.setUserProperty(ZavrsetakStudijStudForm.getPropertyName("SIF_VU"),wf1.getInteger().toString());
        UserPropertyManager.setUserProperty(ZavrsetakStudijStudForm.getPropertyName("JMBAG"),wf2.getString());
        UserPropertyManager.setUserProperty(ZavrsetakStudijStudForm.getPropertyName("PARALELNI_STUDIJ"),wf3.getString());

	  // Receives the COUNT(*) result of the query below.
	  SmallintField imaZavrsetak = new SmallintField();

        try {
          ZavrsetakStudijStudWrapper zavrsetakStudijStudWrapper=new ZavrsetakStudijStudWrapper();

          // Counts completion rows for the master record, using the master wrapper's own JMBAG,
          // sifVU and paralelniStudij values, each quoted for SQL.
          DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM "+zavrsetakStudijStudWrapper.getTableSelectName()+" zavrsetakStudijStud WHERE JMBAG = "+
            pdsZavrsetakStudija.JMBAG.getQuotedFormatted()+
            " AND sifVU = "+
            pdsZavrsetakStudija.sifVU.getQuotedFormatted()+
            " AND paralelniStudij = "+
            pdsZavrsetakStudija.paralelniStudij.getQuotedFormatted(), new WrapperField[]{imaZavrsetak});
        }
        catch (SQLException e) {
          // On a database error the interpreted message is shown, and the child is left neither
          // queried nor put into insert mode.
          MessageDialog.error(this, DbManager.interpret(e));
          return;
        }


        // If any master key is null, the child stays as it was opened.
        if (wf1.isNull() || wf2.isNull() || wf3.isNull())
          return;

        // The child filter uses only the student and the parallel study; the institution is not
        // part of it.
        String dodatniUvjet = " zavrsetakStudijStud.JMBAG = "+wf2.getQuotedFormatted()+
                              " AND zavrsetakStudijStud.paralelniStudij = "+wf3.getQuotedFormatted();


        // Only a count of exactly 1 queries the existing row: initQuery, then the filter, then
        // confirmQuery. A count of 0, or 2 and more, opens the child in insert mode instead.
        if (imaZavrsetak.getIntValue()==1) {
          childForm.initQuery();
          childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
          childForm.confirmQuery();
        }
        else
          childForm.initInsert();
      }
	}

	/**
	 * Adds the completion action to the frame's custom controls.
	 */
	@Override
	public void addCustomToolbarButtons() {
		// GUI version 1 gets a toolbar menu button with one item; any other version gets a side
		// bar task pane with a link button. Both carry the same text, which becomes the action
		// string.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarMenuButton(
					new ToolbarMenuButton(ALATI_DIPL),
					new JComponent[] {
							new JMenuItem(ZAVRSETAKSTUDIJSTUD_BUTTON)});
		} else {
			addCustomSideBarTaskPane(ALATI_DIPL, 
					new JComponent[] {
					createLinkButtonForSideBar(ZAVRSETAKSTUDIJSTUD_BUTTON),});
		}
	}

	/**
	 * Handles the custom actions the frame passes on by their text.
	 */
	@Override
	public void executeCustomAction(String action) {
		// Opens the completion child from its name, title and class; its name is what
		// customizeOpening checks to prepare that child.
		if (action.equals(ZAVRSETAKSTUDIJSTUD_BUTTON)) {
			Object[] values;
		      values = new Object[] {
		                  ZAVRSETAKSTUDIJSTUD_NAME, ZAVRSETAKSTUDIJSTUD_TITLE,
		                  ZAVRSETAKSTUDIJSTUD_CLASS};
		      openChild(values);
		}
	}    

}
