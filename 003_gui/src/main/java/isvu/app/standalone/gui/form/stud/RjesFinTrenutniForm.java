/*
 * Edits one financing decision that changes the financing basis of a student's current year
 * enrolment. The constructor builds the wrapper, then binds the fields to it, then lays them out.
 * beforeQuery and beforeInsert prefill the institution from Globals.temUstanova and set the
 * decision kind to "T". beforeInsert also fetches a generated decision number. Once the
 * institution, JMBAG and parallel study are filled in, findJMBAG finds the latest enrolment,
 * stores its code in F.sifUpGodStari and unlocks the decision fields. afterFieldInsert then copies
 * the enrolment's financing basis into the field labelled as the old basis and looks up the new
 * basis description. The insert and update checks require a new basis. After commit, a stored
 * procedure decides whether to warn about tuition.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.RjesFinTrenutniWrapper;

import java.sql.SQLException;

//======================================================================
/**
 *
 * <p>
 *    <tt>Elementarni podaci o rjesenju o financiranju</tt>
 *    samo u slucaju promjene temelja financiranja
 * </p>
 *
 */
public class RjesFinTrenutniForm extends FreeForm
{
   //-----------------------------------------------------------------------
   //   Definicija data membera
   //-----------------------------------------------------------------------

   protected RjesFinTrenutniWrapper rjesFin;

   //======================================================================
   //  Konstruktor forme rjesFin
   //----------------------------------------------------------------------

   public RjesFinTrenutniForm( FormFrame frame )
   {
      // The wrapper must exist before setDefaultFormFields runs, because every field binds to a
      // member of rjesFin. addToForm comes last so that it sees all the fields.
      super( frame );

      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();
   }

   //----------------------------------------------------------------------
   /**
    * Definira wrapper forme
    */

   public void setDefaultWrapper()
   {
      // The '|'-separated paths name related nodes under upisGodine for the wrapper's expand
      // constraint. RjesFinTrenutniListaForm uses the same set of paths.
      final RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
      rwec.setDetachPattern(
         "/rjesFin/upisGodine/studVU/stud/*|" +
         "/rjesFin/upisGodine/studVU/orgJed/*|" +
         "/rjesFin/upisGodine/studVU/mjestoRada/*|" +
         "/rjesFin/upisGodine/studVU/smjer/*|" +
         "/rjesFin/upisGodine/centarVU/*|"+
         "/rjesFin/upisGodine/studStudijVU/*|"+
         "/rjesFin/upisGodine/upisGodinePreth/*");
      // The wrapper is stored in rjesFin as well, so the rest of the class can reach its typed
      // fields such as rjesFin.upisGodine.sifVU.
      setWrapper( rjesFin = new RjesFinTrenutniWrapper( rwec ));
      rjesFin.setDefaultOrderBy();
   }

   //-----------------------------------------------------------------------
   /**
    * Definira formFields forme
    */

   public void setDefaultFormFields()
   {
      // Holds the code of the enrolment the decision refers to. The user does not type it;
      // findJMBAG writes it after its lookup succeeds.
      FormField sifUpGodStariFF =
         new TextFormField( "F.sifUpGodStari", "Šifra upisa godine", "", 4, this );
      addFormField( sifUpGodStariFF, rjesFin.sifUpGodStari, false);

      FormField upisGodineSifVUFF =
         new TextFormField( "F.sifVU", "Visoko učilište", "", 4, this );
      addFormField( upisGodineSifVUFF, rjesFin.upisGodine.sifVU );
      upisGodineSifVUFF.setEchoInputEnabled(true);
      upisGodineSifVUFF.setDefaultToolTip("Šifra");

      // The institution name comes from the student's org unit. beforeQuery and beforeInsert fill
      // it from Globals.temUstanova.
      FormField upisGodineNazVUFF =
         new TextFormField( "F.nazVU", "", "", 31, this );
      addFormField( upisGodineNazVUFF, rjesFin.upisGodine.studVU.orgJed.nazOrgJed );
      upisGodineNazVUFF.setDefaultToolTip("Naziv");
      upisGodineNazVUFF.setUserDefinedReportLongName("Naziv VU");
      simpleLayoutAddNewline();

      FormField upisGodineJMBAGFF =
         new TextFormField( "F.JMBAG","Student", "", 7, this );
      addFormField( upisGodineJMBAGFF, rjesFin.upisGodine.JMBAG );
      upisGodineJMBAGFF.setDefaultToolTip("JMBAG");
      upisGodineJMBAGFF.setEchoInputEnabled(true);

      FormField upisGodineImeFF =
         new TextFormField( "F.Ime", "", "", 12, this );
      addFormField( upisGodineImeFF, rjesFin.upisGodine.studVU.stud.imeStud );
      upisGodineImeFF.setDefaultToolTip("Ime");

      FormField upisGodinePrezimeFF =
         new TextFormField( "F.Prez", "", "", 15, this );
      addFormField( upisGodinePrezimeFF, rjesFin.upisGodine.studVU.stud.prezStud );
      upisGodinePrezimeFF.setDefaultToolTip("Prezime");
      simpleLayoutAddNewline();

      FormField upisGodineAkGodinaFF =
         new TextFormField( "F.upisGodineAkGodina", "Akademska godina", "", 4, this );
      addFormField( upisGodineAkGodinaFF, rjesFin.upisGodine.akGodina);

      FormField upisGodineNastGodinaFF =
         new TextFormField( "F.upisGodineNastGodina", "Nastavna godina", "", 2, this );
      addFormField( upisGodineNastGodinaFF, rjesFin.upisGodine.nastGodina);

      // values2 and displayValues2 pair up by index, so "N" shows as "Ne" and "3" shows as
      // "Treći". Both arrays have ten entries, and "N" is the combo's default value.
      final String values2[] =
         {  "N",  "1",   "2",  "3",     "4", "5",    "6", "7",    "8",  "9" };
      final String displayValues2[] =
         {  "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti" };

      final FormField upisGodineParalelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField
         ( "F.upisGodineParalelniStudij", "Paralelni studij","", 5,
           values2, displayValues2,"N", false, this);
      addFormField( upisGodineParalelniStudijFF, rjesFin.upisGodine.paralelniStudij );
      upisGodineParalelniStudijFF.setEchoInputEnabled(true);
      simpleLayoutAddNewline();

      // Holds the basis recorded on the enrolment. afterFieldInsert copies its integer value into
      // F.sifTemeljFinNovo.
      FormField upisGodineSifTemeljFinFF =
         new TextFormField( "F.upisGodineSifTemeljFin",
                            "Temelj financiranja studija u upisnom listu", "", 4, this );
      addFormField( upisGodineSifTemeljFinFF, rjesFin.upisGodine.sifTemeljFin);
      upisGodineSifTemeljFinFF.setDefaultToolTip("Šifra");

      FormField temeljFinOpisTemeljFinFF =
         new TextFormField( "F.temeljFinOpisTemeljFin", "", "", 31, this );
      addFormField( temeljFinOpisTemeljFinFF, rjesFin.upisGodine.temeljFinStudij.opisTemeljFin );
      temeljFinOpisTemeljFinFF.setDefaultToolTip("Naziv");
      simpleLayoutAddNewline();

      // Although the name says Novo, the label calls this the old basis. It is locked for input
      // and update, so only afterFieldInsert fills it.
      FormField sifTemeljFinNovoFF =
         new TextFormField( "F.sifTemeljFinNovo", "Stari temelj financiranja", "", 4, this );
      addFormField( sifTemeljFinNovoFF, rjesFin.sifTemeljFinNovo );
      sifTemeljFinNovoFF.setDefaultToolTip("Šifra");
      sifTemeljFinNovoFF.setInputEnabled(false);
      sifTemeljFinNovoFF.setUpdateEnabled(false);


      FormField temeljFinStudijOpisTemeljFinFF =
         new TextFormField( "F.temeljFinStudijOpisTemeljFin", "", "", 31, this );
      addFormField( temeljFinStudijOpisTemeljFinFF, rjesFin.temeljFinStudij.opisTemeljFin );
      temeljFinStudijOpisTemeljFinFF.setDefaultToolTip("Naziv");
      simpleLayoutAddNewline();


      // This is the one editable basis field. afterInsertCheck and afterUpdateCheck reject the
      // record while it is null.
      FormField sifTemeljFinUnboundFF = new TextFormField( "F.sifTemeljFinUnbound", "Novi temelj financiranja", "", 4, this );
      addFormField( sifTemeljFinUnboundFF, rjesFin.sifTemeljFinUnbound );
      sifTemeljFinUnboundFF.setDefaultToolTip("Šifra");
      sifTemeljFinUnboundFF.setInputEnabled(true);
      sifTemeljFinUnboundFF.setUpdateEnabled(true);
      sifTemeljFinUnboundFF.setUserDefinedReportLongName("Novi temelj financiranja");


      // Locked for input; afterFieldInsert fills it from temeljFinStudij once a new basis code is
      // present.
      FormField opisTemeljFinUnboundFF = new TextFormField( "F.opisTemeljFinUnbound", "", "", 31, this );
      addFormField( opisTemeljFinUnboundFF, rjesFin.opisTemeljFinUnbound );
      opisTemeljFinUnboundFF.setDefaultToolTip("Naziv");
      opisTemeljFinUnboundFF.setInputEnabled(false);
      opisTemeljFinUnboundFF.setUpdateEnabled(false);
      opisTemeljFinUnboundFF.setUserDefinedReportLongName("Opis temelja financiranja studija");
      simpleLayoutAddNewline();

      FormField brojRjesenjeFF =
         new TextFormField( "F.brojRjesenje", "Broj rješenja", "", 15, this );
      addFormField( brojRjesenjeFF, rjesFin.brojRjesenje );

      // Read-only; beforeInsert fills it from the genBrojRjesFin procedure.
      FormField genBrojRjesenjeFF =
         new TextFormField( "F.genBrojRjesenje", "Generirani broj rješenja", "", 7, this );
      addFormField( genBrojRjesenjeFF, rjesFin.genBrojRjesenje );
      genBrojRjesenjeFF.setInputEnabled(false);
      genBrojRjesenjeFF.setUpdateEnabled(false);
      simpleLayoutAddNewline();

      FormField datumRjesenjeFF =
         new TextFormField( "F.datumRjesenje", "Datum rješenja", "", 7, this );
      addFormField( datumRjesenjeFF, rjesFin.datumRjesenje );

      // beforeQuery and beforeInsert both fix this field to "T".
      FormField oznVrstaRjesFinFF =
         new TextFormField( "F.oznVrstaRjesFin", "Vrsta rješenje o financiranju", "", 3, this );
      addFormField( oznVrstaRjesFinFF, rjesFin.oznVrstaRjesFin, false );

   }

   //-----------------------------------------------------------------------

   @Override
   public void beforeQuery()
   {
      // Prefilling the institution and kind "T" means a query starts from the current institution
      // and this decision kind. wrapperToForm then shows the values before focus goes to JMBAG.
      setValue( getFormField( "F.sifVU" ), Globals.temUstanova.sifOrgJed );
      setValue( getFormField( "F.nazVU" ), Globals.temUstanova.nazOrgJed );
      setValue( getFormField( "F.oznVrstaRjesFin" ),"T");
      wrapperToForm();
      moveFocus( getFormField( "F.JMBAG" ));
   }

   //-----------------------------------------------------------------------

   @Override
   public void beforeInsert()
   {
      //disable provjere cvora orgJed
      disableCheckAreaNode("/rjesFin/upisGodine/studVU/orgJed");
      // The paralelni default "N" and today's date are set here, so a new record starts with a
      // non-null parallel study value.
      setValue( getFormField( "F.sifVU" ), Globals.temUstanova.sifOrgJed );
      setValue( getFormField( "F.nazVU" ), Globals.temUstanova.nazOrgJed );
      setValue( getFormField( "F.upisGodineParalelniStudij" ), "N" );
      setValue( getFormField( "F.datumRjesenje" ), DateField.getToday());
      setValue( getFormField( "F.oznVrstaRjesFin" ),"T");

      // These three fields stay unfocusable until findJMBAG has found an enrolment and re-enables
      // them.
      setFocusEnabled( "F.brojRjesenje", false );
      setFocusEnabled( "F.datumRjesenje", false );
      setFocusEnabled( "F.sifTemeljFinUnbound", false );

      try
      {
      	 // The procedure writes its single integer result into the one-element array. A result of
      	 // zero or less leaves genBrojRjesenje unchanged.
      	 WrapperField [] wf_genBrojRjesenje = new WrapperField[1];
         wf_genBrojRjesenje[0] = new IntegerField();
         DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE genBrojRjesRjesFin" + "(" +
	            rjesFin.upisGodine.sifVU.getQuotedFormatted()  +") ",
                 wf_genBrojRjesenje);
         if ( wf_genBrojRjesenje[0].getIntValue()> 0 )
            rjesFin.genBrojRjesenje.setValue( wf_genBrojRjesenje[0].getIntValue());
       } catch (SQLException e) {
         // On a database error the message is shown and the method returns at once, so nothing
         // after this point runs.
         setMessage( e );
         return;
       }
      // genBrojRjesenje was set on the wrapper directly, so this call copies it onto the form.
      wrapperToForm();
      moveFocus( getFormField( "F.JMBAG" ));
      //enable provjere cvora orgJed
      enableCheckAreaNode("/rjesFin/upisGodine/studVU/orgJed");
   }
   
   //-----------------------------------------------------------------------
   /**
    * Privatna funkcija koju koriste afterFieldInsert_BeforeCheckIntegrities i afterInsertCheck
    */
   private boolean findJMBAG()
   {
   	// The query selects the enrolment of this institution, JMBAG and parallel study that no other
   	// enrolment of the same institution and JMBAG names in sifPrethUpGod. For example, if
   	// enrolment 11 has sifPrethUpGod 10, only 11 is returned. Values come from the bound wrapper
   	// fields through getQuotedFormatted.
   	final String upit =
   	   "SELECT upisGodine.sifUpGod " +
       "FROM upisGodine " +
       " WHERE upisGodine.sifVU = " + getFormField( "F.sifVU" ).getWrapperField().getQuotedFormatted() +
       " AND upisGodine.JMBAG = " + getFormField( "F.JMBAG" ).getWrapperField().getQuotedFormatted() +
       " AND upisGodine.paralelniStudij = " + getFormField( "F.upisGodineParalelniStudij" ).getWrapperField().getQuotedFormatted() +
       " AND NOT EXISTS (SELECT * " +
   	                      "FROM upisGodine upisGodineNaslj " +
                          " WHERE" +" upisGodineNaslj.sifVU = " + getFormField( "F.sifVU" ).getWrapperField().getQuotedFormatted() +
                          " AND upisGodineNaslj.JMBAG = " + getFormField( "F.JMBAG" ).getWrapperField().getQuotedFormatted() +
                          " AND upisGodine.paralelniStudij = " + getFormField( "F.upisGodineParalelniStudij" ).getWrapperField().getQuotedFormatted() +
                          " AND upisGodineNaslj.sifPrethUpGod = upisGodine.sifUpGod)";

    final IntegerField sifra= new IntegerField();
    try
    {
      DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[]{sifra});
      // A null result means no matching enrolment was found, so the method alerts the user and
      // returns false. afterInsertCheck then refuses the insert.
      if (sifra.isNull())
      {
         setMessage( "Ne postoji upisni list za studenta.", Message.ALERT  );
         return false;
      }
      setValue(getFormField("F.sifUpGodStari"), sifra.getIntValue());

      //postavi protect na startno
      setFocusEnabled( "F.brojRjesenje", true );
      setFocusEnabled( "F.datumRjesenje", true );
      setFocusEnabled( "F.sifTemeljFinUnbound", true );

      // checkRefInt can throw an SQLException, which is caught below. wrapperToForm then shows
      // whatever the wrapper now holds.
      wrapper.checkRefInt(rjesFin.sifUpGodStari);
      wrapperToForm();
      // The three key fields are locked so the found enrolment stays tied to the form, and focus
      // moves to the new basis.
      setFocusEnabled( "F.sifVU", false );
      setFocusEnabled( "F.JMBAG", false );
      setFocusEnabled( "F.upisGodineParalelniStudij", false );
      moveFocus(getFormField( "F.sifTemeljFinUnbound"));
      return true;
    } catch ( SQLException e ) {
      setMessage( e );
      return false;
    }

   }

   //-----------------------------------------------------------------------

   public void afterFieldInsert_BeforeCheckIntegrities()
   {
      // findJMBAG runs only while focus is on one of the three key fields and all three have
      // values. Editing any other field never triggers the lookup.
      if (( isFocusedField("F.JMBAG") || isFocusedField("F.sifVU") || isFocusedField("F.upisGodineParalelniStudij")) &&
            ( !getFormField( "F.sifVU" ).getWrapperField().isNull())&&
            ( !(getFormField( "F.upisGodineParalelniStudij" ).getWrapperField().isNull())) &&
            !(getFormField( "F.JMBAG" ).getWrapperField().isNull()) )
                 findJMBAG();
   }

   //-----------------------------------------------------------------------
   /**
      Isto kao afterFieldInsert
    */

   @Override
   public void afterFieldUpdate()
   {
      afterFieldInsert();
   }
	
   /**
    * nakon unesena novog upisa i insert akcije potrebno je postaviti sifTemeljFinNovo na sifTemeljFin
    * iz upisGodine
    */
   @Override
   public void afterFieldInsert()
   {
   	// Nothing happens until findJMBAG has filled F.sifUpGodStari.
   	if (!getFormField("F.sifUpGodStari").getWrapperField().isNull())
   	{
      // The copy happens only while the field is still null, so later edits do not overwrite a
      // value that is already set.
      if ( getFormField("F.sifTemeljFinNovo").getWrapperField().isNull())
      {
      	setValue( getFormField( "F.sifTemeljFinNovo" ),
                getFormField("F.upisGodineSifTemeljFin").getWrapperField().getIntValue() );
         try
         {
         // If this check fails, the method returns before the new basis description is looked up.
         wrapper.checkRefInt(rjesFin.sifTemeljFinNovo);
         }
         catch ( SQLException e )
         {
          setMessage(e);
          return;
         }
         wrapperToForm();
      }
     
      // Looks up the description of the typed new basis code. If the code is not found, the
      // description keeps its previous value.
      if ( ! getFormField("F.sifTemeljFinUnbound").getWrapperField().isNull())
      {
      	final String upit =
         	"SELECT opisTemeljFin" +
            " FROM temeljFinStudij " +
            " WHERE sifTemeljFin = " + getFormField( "F.sifTemeljFinUnbound" ).getWrapperField().getQuotedFormatted();
         final CharField opis = new CharField();
         try
         {
            DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[]{opis});
            if ( ! opis.isNull())
              setValue( getFormField( "F.opisTemeljFinUnbound" ), opis.getFormatted());
         }catch (SQLException e)
         {
         	setMessage(e);
         }
      }
     }
   }

   //-----------------------------------------------------------------------
   //
   //  Poruka za upisan unbound temeljFin
   //-----------------------------------------------------------------------

   @Override
   public boolean  afterInsertCheck()
   {
   	// found starts as true, so when an enrolment is already linked, only the new basis is checked.
   	boolean found=true;

   	if (getFormField("F.sifTemeljFinUnbound").getWrapperField().isNull())
   	{
   		setMessage("Potrebno je unijeti novi temelj financiranja.", Message.ALERT);
 	   	return false;
   	}

   	// When no enrolment has been linked yet, all three key fields must be filled. The insert then
   	// succeeds only if findJMBAG finds an enrolment.
   	if ( getFormField("F.sifUpGodStari").getWrapperField().isNull())
   	{
   		if ( (getFormField( "F.sifVU" ).getWrapperField().isNull()) ||
            ( getFormField( "F.upisGodineParalelniStudij" ).getWrapperField().isNull()) ||
            (getFormField( "F.JMBAG" ).getWrapperField().isNull()) )
         {
      		setMessage("Nisu upisane odgovarajuće vrijednosti za JMBAG,\n"+
            						"šifru visokog učilišta i paralelnost studija.", Message.ALERT);
  	    		return false;
         }
         found= findJMBAG();
     }

	return found;
   }
   
   //-----------------------------------------------------------------------

   @Override
   public boolean afterUpdateCheck()
   {
   	// An update checks only the new basis, because the key fields are locked after the enrolment
   	// is found.
   	if ( getFormField( "F.sifTemeljFinUnbound" ).getWrapperField().isNull())
   	{
   		setMessage("Potrebno je unijeti novi temelj financiranja.", Message.ALERT);
 	    return false;
   	}
      return true;
   }

   //-----------------------------------------------------------------------

   @Override
   public void afterInsertPostCommit()
   {
   	// This runs after the decision is committed. The procedure receives the institution and
   	// academic year and returns a count.
   	final SmallintField cnt = new SmallintField();
      try {
        DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE skolarinaSeVodiKrozIsvu" +
               "(" + rjesFin.upisGodine.sifVU.getQuotedFormatted()+", "+
                   rjesFin.upisGodine.akGodina.getQuotedFormatted()+")",
         		    new WrapperField[]{cnt});
      }catch(SQLException e)
      {
      	setMessage( e );
        return;
      }
      // Only a result of exactly 1 shows the tuition warning. Any other value, or an error, shows
      // no dialog.
      if ( cnt.getIntValue()==1)
      {
       MessageDialog.warning("Provjerite školarine.\n"+
       								"Promjenom temelja financiranja možda se mijenjaju i školarine.\n"+
                                    "Školarine možete promijeniti evidencijom Rješenja o promjeni školarine.");
      }
   }

}
