/*
 * A header form for exam groups of type 'K'. The constructor sets up the wrapper before the form
 * fields, because every field is bound to a field of that wrapper. Inserting runs beforeInsert,
 * which prefills the type and the current institution, then confirmInsert, which inserts, commits
 * and reopens the cursor through the selectIspitGrupa procedure. saveData and loadData carry
 * datumRok, sifVU and nazVU across the commit, and afterInsertPostCommit then starts a new row on
 * the grid form "predIspitGrupaIspitPovLista". Updates and deletes pass only if the
 * msgNeUpdateIspitGrupa procedure raises no error, and deleteGlava uses the isEmpty flag to run
 * the delete flow without deleting or locking the row.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.ispit.IspitGrupaIspitPovWrapper;

import java.awt.Color;
import java.awt.Font;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 *
 * <p>Title: IspitGrupaIspitPovForm</p>
 * <p>Description: Forma za ispitne grupe za ispite pred povjerenstvom.</p>
 */
public class IspitGrupaIspitPovForm extends FreeForm {

  /**
   * Every method of the form uses this wrapper, and its anonymous subclass reads isEmpty.
   */
  protected IspitGrupaIspitPovWrapper ispitGrupaIspitPov;

  // za spremanje polja kod inserta
  DateField datumRok = new DateField();
  /**
   * Together with datumRok, these hold the header values from saveData until loadData writes them
   * back after the commit.
   */
  IntegerField sifVU = new IntegerField();
  CharField nazVU = new CharField();

  /**
   * This is true only while deleteGlava runs; it makes the wrapper's delete and lock report
   * success without touching the database.
   */
  private boolean isEmpty = false;

	/**
	 * Konstruktor: postavlja wrapper, polja forme i dodaje ih na formu.
	 * @param frame FormFrame
	 */
	public IspitGrupaIspitPovForm(FormFrame frame) {

		// Order matters here: setDefaultFormFields reads ispitGrupaIspitPov, so setDefaultWrapper
		// must run first or every addFormField call would get null fields.
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

	} // konstruktor

  /**
   * These are filled in setDefaultFormFields from the raspStudIspitPov component and are used by
   * refresh to highlight that field or restore its look.
   */
  protected Font dfont; // default font
  protected Color dfg; // default forground color
  protected Color c1, c2; // boje
  protected Font f1, f2; // fontovi

	/**
	 * U ovoj metodi definiraju se wrapperi i osnovna svojstva wrappera.
	 */
	public void setDefaultWrapper() {

	  RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
	  // The attach pattern brings in the group's orgJed and its genOrgJed, so both nazOrgJed
	  // fields can be bound and shown.
	  rwec.setAttachPattern("/ispitGrupa/orgJed|/ispitGrupa/orgJed/genOrgJed");
    ispitGrupaIspitPov = new IspitGrupaIspitPovWrapper(rwec) {
       // kod brisanja same glave (isEmpty) zapis se ne briše niti zaključava
       @Override
       public int delete() throws SQLException {
          // The return of 1 stands for one deleted row, so the caller treats the delete as
          // successful.
          if(!isEmpty)
           return super.delete();
          else
           return 1;
       }

       @Override
       public boolean lock() throws SQLException {
          if(!isEmpty)
           return super.lock();
          else
           return true;
       }
    };
    setWrapper(ispitGrupaIspitPov);
    // Every query is limited to groups with vrstaIspita 'K'; beforeInsert sets the same value, so
    // new records match this filter.
    String dodatniUvjet=" ispitGrupa.vrstaIspita = 'K'";
    ispitGrupaIspitPov.getQBEManager().setPredefinedWherePart(dodatniUvjet);

    // reference koje se ne provjeravaju
      ArrayList excludeList = new ArrayList();
      excludeList.add("predIspitGrupa");
      excludeList.add("terminIspitPov");
      ispitGrupaIspitPov.setCheckRefConstraintExcludeList(excludeList);

    // Records are sorted newest datumRok first, then by sifVU and sifIspitGrupa ascending.
    ispitGrupaIspitPov.setOrderBy(
      new WrapperField[] {
        ispitGrupaIspitPov.datumRok,
        ispitGrupaIspitPov.sifVU,ispitGrupaIspitPov.sifIspitGrupa}
      , new String[] {"DESC","ASC","ASC"});

	} // setDefaultWrapper

  /**
   * Definira polja forme i njihov raspored.
   */
	public void setDefaultFormFields() {

		FormField sifVUFF,nazVUFF,nazGenOrgJedFF,sifIspitGrupaFF, datumRokFF, vrstaIspitaFF;
		FormField komentarFF,ukStudIspitPovFF,raspStudIspitPovFF;

		// atributi visokog učilišta /////////////////////////////////////////////
		sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",5,this);
		// sifVU cannot be edited; beforeQuery fills it from the current institution.
		addFormField(sifVUFF,ispitGrupaIspitPov.sifVU);
    sifVUFF.setDefaultToolTip("Šifra");
    sifVUFF.setUpdateEnabled(false);

		nazVUFF = new TextFormField("F.nazVU","","",58,this);
		addFormField(nazVUFF,ispitGrupaIspitPov.orgJed.nazOrgJed);
    nazVUFF.setDefaultToolTip("Naziv");
    nazVUFF.setUserDefinedReportLongName("Naziv visokog učilišta");

		nazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed","","",20,this);
		addFormField(nazGenOrgJedFF,ispitGrupaIspitPov.orgJed.genOrgJed.nazOrgJed);
    nazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
    nazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
    nazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");

    simpleLayoutAddNewline(); // novi red

		// atributi ispita ////////////////////////////////////////////////////////
		sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa","Ispitna grupa","",5,this);
		addFormField(sifIspitGrupaFF,ispitGrupaIspitPov.sifIspitGrupa);

		datumRokFF = new TextFormField("F.datumRok","Datum roka","",6,this);
		addFormField(datumRokFF,ispitGrupaIspitPov.datumRok);
    datumRokFF.setUpdateEnabled(false);

		vrstaIspitaFF = new TextFormField("F.vrstaIspita","Vrsta ispita","",2,this);
		addFormField(vrstaIspitaFF,ispitGrupaIspitPov.vrstaIspita,false);

    simpleLayoutAddSpaces(0); // razmak

		komentarFF = new TextFormField("F.komentar","Komentar","",29,this);
		addFormField(komentarFF,ispitGrupaIspitPov.komentar);

    simpleLayoutAddSpaces(0); // razmak

		ukStudIspitPovFF = new TextFormField("F.ukStudIspitPov","Broj stud. za isp.pred povj.","",3,this);
		addFormField(ukStudIspitPovFF,ispitGrupaIspitPov.ukStudIspitPov);
    ukStudIspitPovFF.setUserDefinedReportLongName("Broj stud. za ispit pred povj.");

    simpleLayoutAddSpaces(-1); // minimalni razmak

		raspStudIspitPovFF = new TextFormField("F.raspStudIspitPov","Raspoređeno","",3,this);
		addFormField(raspStudIspitPovFF,ispitGrupaIspitPov.raspStudIspitPov);
    raspStudIspitPovFF.setUserDefinedReportLongName("Raspoređeno stud.");

    // The default colour and font are read before any change, so refresh can always restore the
    // original look.
    dfg = raspStudIspitPovFF.getFormComponent().getForeground();
    dfont = raspStudIspitPovFF.getFormComponent().getFont();
    c1 = Color.red;
    c2 = Color.blue;
    // f1 is the default font made bold at 14 points, used with red to flag a mismatch.
    f1 = dfont.deriveFont(Font.BOLD,14.f);
    f2 = dfont.deriveFont(Font.ITALIC);

    simpleLayoutAddNewline(); // novi red

	} // setDefaultFormFields

  @Override
  public void beforeQuery() {
    // popuni atribute VU iz trenutne ustanove
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
    setValue(getFormField("F.orgJedNazGenOrgJed"),
             Globals.temUstanova.genOrgJed.nazOrgJed);

    wrapperToForm();
    moveFocus(getFormField("F.sifIspitGrupa"));
  } // beforeQuery

  @Override
  public void beforeInsert() {
    // provjera čvora orgJed je isključena dok se forma puni
    disableCheckAreaNode("/ispitGrupa/orgJed");
    setValue(getFormField("F.vrstaIspita"),"K");
    // beforeQuery is reused to fill the institution fields; focus then moves from sifIspitGrupa to
    // datumRok, which is where input starts on insert.
    beforeQuery();
    moveFocus(getFormField("F.datumRok"));
    // The check is turned back on only after the form has been filled, so it still applies to the
    // values the user enters.
    enableCheckAreaNode("/ispitGrupa/orgJed");
  } // beforeInsert

  @Override
  public boolean afterInsertPreCommit() {
    // spremi podatke glave da se nakon commita mogu vratiti u formu
    saveData();
    return super.afterInsertPreCommit();
  } // afterInsertPreCommit

  @Override
  protected void afterInsertPostCommit() {
    super.afterInsertPostCommit();
    // loadData runs after the superclass post-commit step so that the saved header values are the
    // ones left in the wrapper and form.
    loadData();
    // prijelaz na listu predmeta i unos novog zapisa
    GridForm form =
     (GridForm) frame.getForm("predIspitGrupaIspitPovLista");
    form.executeAction("Unesi (F8)");
    form.moveFocus(form.getFormField("F.sifPred"));
  } // afterInsertPostCommit

  public void saveData() {
    datumRok.setValue(ispitGrupaIspitPov.datumRok.getValue());
    sifVU.setValue(ispitGrupaIspitPov.sifVU.getValue());
    nazVU.setValue(ispitGrupaIspitPov.orgJed.nazOrgJed.getValue());
  } // saveData
  public void loadData() {
    ispitGrupaIspitPov.datumRok.setValue(datumRok.getValue());
    ispitGrupaIspitPov.sifVU.setValue(sifVU.getValue());
    ispitGrupaIspitPov.orgJed.nazOrgJed.setValue(nazVU.getValue());
    wrapperToForm();
  } // loadData

  @Override
  public void refresh() {
    super.refresh();
    FormField raspStudIspitPov = getFormField("F.raspStudIspitPov");
    FormField ukStudIspitPov = getFormField("F.ukStudIspitPov");
    // In a stable state, a count mismatch shows the assigned number in bold red: with
    // ukStudIspitPov 10 and raspStudIspitPov 8 the field is flagged, while 10 and 10 look normal.
    // In any other state the default look is used.
    if (fsa.isStableState()) {
      if (raspStudIspitPov.getWrapperField().getIntValue() !=
          ukStudIspitPov.getWrapperField().getIntValue()){
        raspStudIspitPov.getFormComponent().setFont(f1);
        raspStudIspitPov.getFormComponent().setForeground(c1);
      } else {
        raspStudIspitPov.getFormComponent().setFont(dfont);
        raspStudIspitPov.getFormComponent().setForeground(dfg);
      }
    } else {
        raspStudIspitPov.getFormComponent().setFont(dfont);
        raspStudIspitPov.getFormComponent().setForeground(dfg);
    }
  } // refresh

  @Override
  public boolean beforeUpdateCheck() {
    // Updates and deletes both depend on the same procedure check.
    if ( !neUpdateIspitGrupa() ) {
      return false;
    }
    return true;
  } // beforeUpdateCheck

  @Override
  public boolean beforeDeleteCheck() {
    if ( !neUpdateIspitGrupa() ) {
      return false;
    }
    return true;
  } // beforeDeleteCheck

  /**
   *
   * Poziva proceduru msgNeUpdateIspitGrupa za ispitnu grupu. Ako procedura
   * javi grešku, poruka se prikazuje i ispitna grupa se ne može mijenjati.
   *
   * @return boolean
   */
  public boolean neUpdateIspitGrupa() {
    try {
      // The procedure raises an error when the group may not be changed; the SQLException text
      // becomes the form message and the method returns false.
      DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE msgNeUpdateIspitGrupa("+
      ispitGrupaIspitPov.sifIspitGrupa.getQuotedFormatted()+ " )");
    }
    catch (SQLException e) {
      setMessage(e);
      return false;
    }
    return true;
  } // neUpdateIspitGrupa

  /**
	 * Upisuje novi zapis, potvrđuje transakciju i zatim kursor pozicionira
	 * na upisani zapis preko procedure selectIspitGrupa.
	 */
  @Override
  public void confirmInsert(boolean byUser) {
    // If the insert or the commit fails, the message is shown, focus goes to the first field, the
    // cursor is reset and the method returns without changing the form state.
    if ( defaultAfterInsertCheck() ) {

      frame.setWaitCursor();

      try { wrapper.insert(); }
      catch (SQLException e) {
        setMessage(e);
        focusToFirstField();
        frame.setDefaultCursor();
        return;
      }

      if ( defaultAfterInsertPreCommit() ) {
        try { commitWork(); }
        catch (SQLException e) {
          setMessage(e); focusToFirstField();
          frame.setDefaultCursor();
          return;          
        }        

        try {
          // The cursor is reopened on the record just inserted, found by its sifIspitGrupa.
          dbcursor.openAndRelease(createSelectAfterInsert(),wrapper.getPrimKeyFieldsArray());
          dbcursor.fetchFirst();
        }
        catch (SQLException e) {
          // greška se namjerno ne prikazuje
        }

        // The form then shows a single record, position 1 of 1.
        counter.setPos(1);
        counter.setMax(1);
        fetchCurrent();
        setNavigation(1,1);

        // After the data state and view mask are set, refresh applies the count highlight, and the
        // QBE strings are saved from the form.
        fsa.setState(FSA.DATA);
        setMessage("Zapis je upisan u tablicu.");
        maskForView();
        refresh();
        formToQbeStrings();
        wrapper.saveMFQbeStrings();

        frame.permitClosing();
        fireFormEvent(1, 1202, -2);

        focusToFirstField();

        defaultAfterInsertPostCommit();
      }
      else {
        // The cursor reset below also runs on this path; when defaultAfterInsertCheck fails,
        // nothing is done at all.
        afterInsertPreCommitFailed();
      }

      frame.setDefaultCursor();
    } // ako je defaultAfterInsertCheck prošao
  } // confirmInsert()

  /**
   * The statement is built by string concatenation from the quoted, formatted sifIspitGrupa.
   */
  private String createSelectAfterInsert() {
    return "EXECUTE PROCEDURE selectIspitGrupa(" +
     ispitGrupaIspitPov.sifIspitGrupa.getQuotedFormatted() + ")";
  } // createSelectAfterInsert

  public void deleteGlava() {
    // initDelete runs the normal delete flow while the wrapper overrides skip the database delete
    // and lock; the flag is cleared right afterwards, so later deletes act normally.
    isEmpty = true;
    initDelete(false,false,false);
    isEmpty = false;
  }

} // IspitGrupaIspitPovForm
