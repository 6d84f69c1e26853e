/*
 * Lists the same financing-basis-change decisions in a grid, one row per record, using the same
 * wrapper and the same detach paths as RjesFinTrenutniForm. The constructor builds the wrapper,
 * binds the columns to it and lays them out, in that order. setFetchFields names the six wrapper
 * objects whose data the grid loads. The columns mostly mirror the single-record form, plus the
 * student's OIB. No event hooks are overridden, so every column shows the value the wrapper
 * fetched.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.RjesFinTrenutniWrapper;

//======================================================================
/**
 *
 * <p>
 *    <tt>Elementarni podaci o rjesenju o financiranju</tt>
 *    samo u slucaju promjene temelja financiranja
 * </p>
 *
 */
public class RjesFinTrenutniListaForm extends GridForm
{
   //-----------------------------------------------------------------------
   //   Definicija data membera
   //-----------------------------------------------------------------------

	protected RjesFinTrenutniWrapper rjesFin;

  //======================================================================
  //  Konstruktor forme rjesFin
  //----------------------------------------------------------------------

   public RjesFinTrenutniListaForm( FormFrame frame )
   {
      // The order matters: the columns bind to rjesFin, so the wrapper must exist before
      // setDefaultFormFields.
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
      final RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
      // These are the same seven paths as in RjesFinTrenutniForm, listed in a slightly different
      // order.
      rwec.setDetachPattern(
         "/rjesFin/upisGodine/studVU/stud/*|" +
         "/rjesFin/upisGodine/studVU/orgJed/*|" +
         "/rjesFin/upisGodine/centarVU/*|"+
         "/rjesFin/upisGodine/studVU/mjestoRada/*|"+
         "/rjesFin/upisGodine/studVU/smjer/*|"+
         "/rjesFin/upisGodine/studStudijVU/*|"+
         "/rjesFin/upisGodine/upisGodinePreth/*");
      setWrapper( rjesFin = new RjesFinTrenutniWrapper( rwec ));
      rjesFin.setDefaultOrderBy();
      // Each bound column belongs to one of these six objects: the decision, its enrolment, the
      // student, the org unit, the enrolment's financing basis and the decision's basis.
      setFetchFields(new Object[]{
                       rjesFin,
                       rjesFin.upisGodine,
                       rjesFin.upisGodine.studVU.stud,
                       rjesFin.upisGodine.studVU.orgJed,
                       rjesFin.upisGodine.temeljFinStudij,
                       rjesFin.temeljFinStudij
                       });
   }

   //-----------------------------------------------------------------------
   /**
    * Definira formFields forme
    */

   public void setDefaultFormFields()
   {
      // Unlike the single-record form, this addFormField call passes a second boolean flag.
      FormField sifUpGodStariFF =
         new TextFormField( "F.sifUpGodStari", "Šifra upisa godine", "", 4, this );
      addFormField( sifUpGodStariFF, rjesFin.sifUpGodStari, false, true);

      FormField upisGodineSifVUFF =
         new TextFormField( "F.sifVU", "Šifra visokog učilišta", "", 4, this );
      addFormField( upisGodineSifVUFF, rjesFin.upisGodine.sifVU );

      FormField upisGodineNazVUFF =
         new TextFormField( "F.nazVU", "Naziv visokog učilišta", "", 29, this );
      addFormField( upisGodineNazVUFF, rjesFin.upisGodine.studVU.orgJed.nazOrgJed );

      //student : podaci
      FormField upisGodineJMBAGFF =
         new TextFormField( "F.JMBAG", "JMBAG", "", 7, this );
      addFormField( upisGodineJMBAGFF, rjesFin.upisGodine.JMBAG );

      // OIB appears only in this list, read from the student node.
      FormField upisGodineOIBFF =
         new TextFormField( "F.OIB", "OIB studenta", "", 15, this );
      addFormField( upisGodineOIBFF, rjesFin.upisGodine.studVU.stud.OIB );

      FormField upisGodineImeFF =
         new TextFormField( "F.Ime", "Ime studenta", "", 20, this );
      addFormField( upisGodineImeFF, rjesFin.upisGodine.studVU.stud.imeStud );

      FormField upisGodinePrezimeFF =
         new TextFormField( "F.Prez", "Prezime studenta", "", 25, this );
      addFormField( upisGodinePrezimeFF, rjesFin.upisGodine.studVU.stud.prezStud );

      //upisGodine : podaci
      FormField upisGodineAkGodinaFF =
         new TextFormField( "F.upisGodineAkGodina", "Ak. godina", "", 4, this );
      addFormField( upisGodineAkGodinaFF, rjesFin.upisGodine.akGodina);

      FormField upisGodineNastGodinaFF =
         new TextFormField( "F.upisGodineNastGodina", "Nast. godina", "", 2, this );
      addFormField( upisGodineNastGodinaFF, rjesFin.upisGodine.nastGodina);

      // Here the parallel study is a plain text column, so it shows the stored code, such as "N"
      // or "1", not the combo's display text.
      FormField upisGodineParalelniStudijFF =
         new TextFormField( "F.upisGodineParalelniStudij", "Paralelni studij", "", 2, this );
      addFormField( upisGodineParalelniStudijFF, rjesFin.upisGodine.paralelniStudij );

      FormField upisGodineSifTemeljFinFF =
         new TextFormField( "F.upisGodineSifTemeljFin", "Šifra temelja financiranja studija u upisu godine", "", 4, this );
      addFormField( upisGodineSifTemeljFinFF, rjesFin.upisGodine.sifTemeljFin);

      FormField temeljFinOpisTemeljFinFF =
         new TextFormField( "F.temeljFinOpisTemeljFin","Opis temelja financiranja studija u upisu godine", "", 29, this );
      addFormField( temeljFinOpisTemeljFinFF, rjesFin.upisGodine.temeljFinStudij.opisTemeljFin );


      // As in the single-record form, sifTemeljFinNovo is labelled as the old basis.
      FormField sifTemeljFinNovoFF =
         new TextFormField( "F.sifTemeljFinNovo", "Šifra starog temelja financiranja", "", 4, this );
      addFormField( sifTemeljFinNovoFF, rjesFin.sifTemeljFinNovo );

      FormField temeljFinStudijOpisTemeljFinFF =
         new TextFormField( "F.temeljFinStudijOpisTemeljFin","Opis starog temelja financiranja", "", 29, this );
      addFormField( temeljFinStudijOpisTemeljFinFF, rjesFin.temeljFinStudij.opisTemeljFin );

      // The new basis columns read rjesFin.sifTemeljFinUnbound and rjesFin.opisTemeljFinUnbound.
      FormField sifTemeljFinUnboundFF =
         new TextFormField( "F.sifTemeljFinUnbound", "Šifra novog temelja financiranja", "", 4, this );
      addFormField( sifTemeljFinUnboundFF, rjesFin.sifTemeljFinUnbound );

      FormField opisTemeljFinUnboundFF =
         new TextFormField( "F.opisTemeljFinUnbound", "Naziv novog temelja financiranja", "", 29, this );
      addFormField( opisTemeljFinUnboundFF, rjesFin.opisTemeljFinUnbound);

      FormField brojRjesenjeFF =
         new TextFormField( "F.brojRjesenje", "Broj rješenja", "", 15, this );
      addFormField( brojRjesenjeFF, rjesFin.brojRjesenje);

      FormField genBrojRjesenjeFF =
         new TextFormField( "F.genBrojRjesenje", "Generirani broj rješenja", "", 5, this );
      addFormField( genBrojRjesenjeFF, rjesFin.genBrojRjesenje);

      FormField datumRjesenjeFF =
         new TextFormField( "F.datumRjesenje", "Datum rješenja", "", 7, this );
      addFormField( datumRjesenjeFF, rjesFin.datumRjesenje);

      // The decision kind, which the single-record form sets to "T", is bound with the same false
      // flag.
      FormField oznVrstaRjesFinFF =
         new TextFormField( "F.oznVrstaRjesFin", "Vrsta rješenja o financiranju", "", 3, this );
      addFormField( oznVrstaRjesFinFF, rjesFin.oznVrstaRjesFin, false );
   }
}
