/*
 * Holds the schedule view's display settings and lookup maps as mutable static fields, so every
 * schedule screen reads the same process-wide values. Settings come from two sources.
 * readAllFromFile and writeAllToFile exchange colors, font, cell sizes and flags with user
 * properties, storing colors and the font as their toString text and parsing it back. readDbData
 * loads halls, subjects, persons, per-type colors and grid parameters for the institution in
 * Globals.temUstanova. Each database read returns an error text, empty on success, and readDbData
 * joins them into one message; a failed read leaves the field's earlier or default value.
 */
package isvu.app.standalone.gui.raspored;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;

import java.awt.Color;
import java.awt.Font;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so changes made by one caller are seen by all schedule views in the
 * process.
 */
public class RasporedConstants
{

   public static final short brRedakaNaslovSat = 3;
   /**
    * Seven names starting with Monday at index 0, while NUMBER_OF_DAYS defaults to 5.
    */
   public static final String[] dayNames = {"Ponedjeljak", "Utorak", "Srijeda", "Četvrtak", "Petak", "Subota", "Nedjelja"};
   public static final String[] semestarNames = {"zimski", "ljetni"};
   /**
    * Raw maps keyed by the oznVrNast string with Color values; readVrNastColors clears and refills
    * both on each call.
    */
   public static Map mapFgColor = new HashMap();
   public static Map mapBgColor = new HashMap();
   /**
    * Keys mix types: Integer sifDvorana values plus the String key "prazno" mapped to a single
    * space.
    */
   public static Map mapDvorana = new HashMap();
   /**
    * Keys are Integer sifPred values plus "prazno", filled by readDbData.
    */
   public static Map mapPredmet = new HashMap();
   /**
    * Keys are oznOsoba strings plus "prazno"; values are display names built in readDbData.
    */
   public static Map mapOsoba = new HashMap();
   /**
    * Default until readBrTjedanaNastava replaces it with brojTjedana from the database.
    */
   public static int brojTjedanaNastave = 15;
   /**
    * Only markWidth is loaded and saved under raspored.mark.size; markHeight keeps 3.
    */
   public static int markWidth = 3, markHeight = 3;
   public static Color markColor = Color.blue, satBackColor = Color.orange, satForeColor = Color.black;
   public static Font satFont = new Font("Dialog", Font.PLAIN, 10);
   public static Color zauzetiTerminBackColor = Color.red, zauzetiTerminForeColor = Color.orange;
   public static final boolean displayMultiColorGrid = true;
   public static Color rasporedGridLineColor = Color.lightGray, rasporedGridStrongColor = Color.darkGray;
   public static Color rasporedOkvirColor = Color.yellow;
   /**
    * These four defaults are overwritten by the raspParamVU reads whenever the matching column is
    * not NULL.
    */
   public static int NUMBER_OF_DAYS = 5;
   public static int START_HOUR = 8;
   public static int STOP_HOUR = 20;
   /**
    * Used as a divisor of 60 in getInitialIntervalOffset, so 15 gives 4 intervals per hour.
    */
   public static int MINUTES_INTERVAL = 15;
   public static int CELL_SIZE_X = 90, CELL_SIZE_Y = 9;
   /**
    * Replaced by trajeSatNastava from raspParamVU when that column is not NULL.
    */
   public static int HOUR_SIZE_Y = 3;
   public static int DISPLAY_EVERY_NTH_HOUR_CAPTION = 4;
   public static boolean pozivanjePregPredIzvanGrupeZaStud = false;
   public static boolean prikazCenzuriranihSati = false;
   /**
    * Same code getOznOsobaSatnicar returns for a super user; readOznOsobaSatnicar may set this to
    * null.
    */
   public static String oznOsobaSatnicar = "OO000";


   /**
    * Each property is compared with the empty string before parsing, so a blank setting keeps the
    * current value. A non-numeric size makes parseInt throw NumberFormatException, which
    * propagates and leaves the later settings unread.
    */
   public static void readAllFromFile()
   {
      String sMarkSize = UserPropertyManager.getUserProperty("raspored.mark.size");
      if (!sMarkSize.equals(""))
      {
         markWidth = Integer.parseInt(sMarkSize);
      }
      String sMarkColor = UserPropertyManager.getUserProperty("raspored.mark.color");
      if (!sMarkColor.equals(""))
      {
         // Expects the Color.toString text that writeAllToFile stores, parsed by
         // getColorFromString.
         Color c = getColorFromString(sMarkColor);
         if (c != null)
         {
            markColor = c;
         }
      }
      String sSatBackColor = UserPropertyManager.getUserProperty("raspored.sat.backcolor");
      if (!sSatBackColor.equals(""))
      {
         Color c = getColorFromString(sSatBackColor);
         if (c != null)
         {
            satBackColor = c;
         }
      }
      String sSatForeColor = UserPropertyManager.getUserProperty("raspored.sat.forecolor");
      if (!sSatForeColor.equals(""))
      {
         Color c = getColorFromString(sSatForeColor);
         if (c != null)
         {
            satForeColor = c;
         }
      }
      String sFont = UserPropertyManager.getUserProperty("raspored.sat.font");
      if (!sFont.equals(""))
      {
         // Expects the Font.toString text that writeAllToFile stores.
         Font fFont = getFontFromString(sFont);
         if (fFont != null)
         {
            satFont = fFont;
         }
      }
      String sZTBackColor = UserPropertyManager.getUserProperty("raspored.zt.backcolor");
      if (!sZTBackColor.equals(""))
      {
         Color c = getColorFromString(sZTBackColor);
         if (c != null)
         {
            zauzetiTerminBackColor = c;
         }
      }
      String sZTForeColor = UserPropertyManager.getUserProperty("raspored.zt.forecolor");
      if (!sZTForeColor.equals(""))
      {
         Color c = getColorFromString(sZTForeColor);
         if (c != null)
         {
            zauzetiTerminForeColor = c;
         }
      }
      String sRaspGridColor = UserPropertyManager.getUserProperty("raspored.grid.color");
      if (!sRaspGridColor.equals(""))
      {
         Color c = getColorFromString(sRaspGridColor);
         if (c != null)
         {
            rasporedGridLineColor = c;
         }
      }
      String sRaspGridStrongColor = UserPropertyManager.getUserProperty("raspored.grid.strongcolor");
      if (!sRaspGridStrongColor.equals(""))
      {
         Color c = getColorFromString(sRaspGridStrongColor);
         if (c != null)
         {
            rasporedGridStrongColor = c;
         }
      }
      String sRaspOkvirColor = UserPropertyManager.getUserProperty("raspored.okvir.color");
      if (!sRaspOkvirColor.equals(""))
      {
         Color c = getColorFromString(sRaspOkvirColor);
         if (c != null)
         {
            rasporedOkvirColor = c;
         }
      }
      String sCellSizeX = UserPropertyManager.getUserProperty("raspored.cell.x");
      if (!sCellSizeX.equals(""))
      {
         CELL_SIZE_X = Integer.parseInt(sCellSizeX);
      }
      String sCellSizeY = UserPropertyManager.getUserProperty("raspored.cell.y");
      if (!sCellSizeY.equals(""))
      {
         CELL_SIZE_Y = Integer.parseInt(sCellSizeY);
      }
      String sPozivProcedure = UserPropertyManager.getUserProperty("raspored.pregPredIzvanGrupe");
      if (!sPozivProcedure.equals(""))
      {
         // Boolean.valueOf gives true only for "true" in any letter case; any other text gives
         // false.
         pozivanjePregPredIzvanGrupeZaStud = Boolean.valueOf(sPozivProcedure).booleanValue();
      }
      String sPrikazCenzuriranihSati = UserPropertyManager.getUserProperty("raspored.prikazCenzuriranihSati");
      if (!sPrikazCenzuriranihSati.equals(""))
      {
         prikazCenzuriranihSati = Boolean.valueOf(sPrikazCenzuriranihSati).booleanValue();
      }
   }//readAllFromFile

   /**
    * Writes the same keys readAllFromFile reads. Colors go out as text like
    * "java.awt.Color[r=255,g=200,b=0]" and the font as
    * "java.awt.Font[family=Dialog,name=Dialog,style=plain,size=10]", which the two parsers below
    * take apart.
    */
   public static void writeAllToFile()
   {
      UserPropertyManager.setUserProperty("raspored.mark.size", String.valueOf(markWidth));
      UserPropertyManager.setUserProperty("raspored.mark.color", markColor.toString());
      UserPropertyManager.setUserProperty("raspored.sat.backcolor", satBackColor.toString());
      UserPropertyManager.setUserProperty("raspored.sat.forecolor", satForeColor.toString());
      UserPropertyManager.setUserProperty("raspored.sat.font", satFont.toString());
      UserPropertyManager.setUserProperty("raspored.zt.backcolor", zauzetiTerminBackColor.toString());
      UserPropertyManager.setUserProperty("raspored.zt.forecolor", zauzetiTerminForeColor.toString());
      UserPropertyManager.setUserProperty("raspored.grid.color", rasporedGridLineColor.toString());
      UserPropertyManager.setUserProperty("raspored.grid.strongcolor", rasporedGridStrongColor.toString());
      UserPropertyManager.setUserProperty("raspored.okvir.color", rasporedOkvirColor.toString());
      UserPropertyManager.setUserProperty("raspored.cell.x", String.valueOf(CELL_SIZE_X));
      UserPropertyManager.setUserProperty("raspored.cell.y", String.valueOf(CELL_SIZE_Y));
      UserPropertyManager.setUserProperty("raspored.pregPredIzvanGrupe", String.valueOf(pozivanjePregPredIzvanGrupeZaStud));
      UserPropertyManager.setUserProperty("raspored.prikazCenzuriranihSati", String.valueOf(prikazCenzuriranihSati));
   }//writeAllToFile

   protected static Font getFontFromString(String s)
   {
      // Takes the text between "family=" and ",name="; the +7 skips the seven characters of
      // "family=".
      String family = s.substring(s.indexOf("family=") + 7, s.indexOf(",name="));
      // Takes the style word between "style=" and ",size="; for the default font this is "plain".
      String st = s.substring(s.indexOf("style=") + 6, s.indexOf(",size="));
      // An unrecognised style word leaves PLAIN.
      int style = Font.PLAIN;
      if (st.equals("plain"))
      {
         style = Font.PLAIN;
      }
      else if (st.equals("bold"))
      {
         style = Font.BOLD;
      }
      else if (st.equals("italic"))
      {
         style = Font.ITALIC;
      }
      else if (st.equals("bolditalic"))
      {
         style = Font.BOLD | Font.ITALIC;
      }
      // Reads from "size=" up to the first "]", so "size=10]" gives 10. A missing marker makes
      // indexOf return -1, and substring then throws StringIndexOutOfBoundsException.
      int size = new Integer(s.substring(s.indexOf("size=") + 5, s.indexOf("]"))).intValue();
      return new Font(family, style, size);
   }

   protected static Color getColorFromString(String s)
   {
      // Traced on "java.awt.Color[r=255,g=200,b=0]": r is the text between "r=" and ",g=", which
      // is 255. g is then 200 and b is 0, cut off at "]".
      int r = new Integer(s.substring(s.indexOf("r=") + 2, s.indexOf(",g="))).intValue();
      int g = new Integer(s.substring(s.indexOf("g=") + 2, s.indexOf(",b="))).intValue();
      int b = new Integer(s.substring(s.indexOf("b=") + 2, s.indexOf("]"))).intValue();
      // The Color constructor throws IllegalArgumentException for a component outside 0 to 255.
      return new Color(r, g, b);
   }

   /**
    * Rebuilds mapDvorana from scratch. An empty result set adds a notice, and any exception inside
    * the try replaces the message with a read-failure text.
    */
   public static String readDvoranaData()
   {
      String retMsg = "";
      // Parsed outside the try, so a non-numeric institution code propagates instead of becoming a
      // message.
      int sifVU = Integer.parseInt(Globals.temUstanova.sifOrgJed.getValue().toString());
      IntegerField sifDvorana = new IntegerField();
      CharField oznDvorana = new CharField();

      // The ORDER BY does not survive in the map, because a HashMap does not keep insertion order.
      String upit = "SELECT sifDvorana, oznDvorana FROM dvorana WHERE "
              + "sifVU = " + sifVU+" ORDER BY oznDvorana";

      DbCursor dbcursor = new DbCursor();
      mapDvorana.clear();
      mapDvorana.put("prazno", " ");
      try
      {
         dbcursor.openAndRelease(upit, new WrapperField[]{sifDvorana, oznDvorana});
         while (dbcursor.fetchNext())
         {
            mapDvorana.put(sifDvorana.getInteger(), oznDvorana.getFormatted());
         }
         if (dbcursor.getRowCount() == 0)
         {
            retMsg += "Nijedna dvorana nije upisana.\n";
         }
      }
      catch (Exception e)
      {
         retMsg = "Nije moguće pročitati informacije o dvoranama.\n";
      }
      return retMsg;
   }//readDvoranaData
   
      /**
       * The subquery must yield one oznElUstNast for the institution. On an SQL failure
       * brojTjedanaNastave keeps its previous value and the message is returned.
       */
      public static String readBrTjedanaNastava()
   {
      String retMsg = "";
      int sifVU = Integer.parseInt(Globals.temUstanova.sifOrgJed.getValue().toString());
      SmallintField brTjedana = new SmallintField();

      String upit = "SELECT brojTjedana FROM elUstNast WHERE "
              + "oznElUstNast = (SELECT oznElUstNast FROM elUstNastVU WHERE sifVU = "+sifVU+")";

      try
      {
        DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{brTjedana});
        brojTjedanaNastave = brTjedana.getInteger();
       }
      catch (Exception e)
      {
         retMsg = "Nije moguće pročitati broj tjedana nastave za element ustroja nastave.\n";
      }
      return retMsg;
   }//readBrTjedanaNastava

  
   /**
    * Runs the individual readers first and appends their messages in call order. The first
    * assignment replaces the initial empty text, and later ones append. It then loads subjects and
    * persons into their maps, adding a message for each empty or failed query.
    */
   public static String readDbData()
   {

      String retMsg = "";

      retMsg = readDvoranaData();
      retMsg += readBrTjedanaNastava();
      retMsg += readVrNastColors();
      retMsg += readOznOsobaSatnicar();
      retMsg += readTrajanjeOsnVremInt();
      retMsg += readTrajanjeSata();
      retMsg += readBrDanaNaRasp();
      retMsg += readPocetniSatRasp();
      retMsg += readKrajnjiSatRasp();

      int sifVU = Integer.parseInt(Globals.temUstanova.sifOrgJed.getValue().toString());
      IntegerField sifPred = new IntegerField();
      CharField nazPred = new CharField();

      String upit = "SELECT sifPred, nazPred FROM vpred WHERE "
           + "sifVU = " + sifVU + " ORDER BY nazPred";

      // One cursor is reused for both queries below; each openAndRelease call runs its own
      // statement.
      DbCursor dbcursor = new DbCursor();
      // Adds the "prazno" placeholder before the database rows, matching mapDvorana.
      mapPredmet.put("prazno", " ");
      try
      {
         dbcursor.openAndRelease(upit, new WrapperField[]{sifPred, nazPred});
         while (dbcursor.fetchNext())
         {
            mapPredmet.put(sifPred.getInteger(), nazPred.getFormatted());
         }
         if (dbcursor.getRowCount() == 0)
         {
            retMsg += "Nijedan predmet nije pronađen.\n";
         }
      }
      catch (Exception e)
      {
         retMsg += "Nije moguće pročitati predmete.\n";
      }

      CharField oznOsoba = new CharField();
      CharField imeOsoba = new CharField();
      CharField prezOsoba = new CharField();
      // Not filtered by institution. DISTINCT covers all three columns, so one oznOsoba listed
      // with different names yields several rows, and the last fetched row wins in the map.
      upit = "SELECT DISTINCT oznOsoba, imeOsoba, prezOsoba FROM vOsobaPub "
              + " ORDER BY prezOsoba";

      mapOsoba.put("prazno", " ");
      try
      {
         dbcursor.openAndRelease(upit, new WrapperField[]{oznOsoba, imeOsoba, prezOsoba});
         while (dbcursor.fetchNext())
         {
            // Shows an initial and the surname. An empty first name shows the surname alone.
            mapOsoba.put(oznOsoba.getFormatted(), (imeOsoba.getFormatted().length() > 0 ? imeOsoba.getFormatted().substring(0, 1) + ". " : "") + prezOsoba.getFormatted());
         }
         if (dbcursor.getRowCount() == 0)
         {
            retMsg += "Nijedan izvođač nije pronađen.\n";
         }
      }
      catch (Exception e)
      {
         retMsg += "Nije moguće pročitati izvođače.\n";
      }

      return retMsg;
   }//readDbData



   /**
    * Reads the length of the basic time interval (in minutes) from raspParamVU.
    */
   private static String readTrajanjeOsnVremInt()
   {
      // Only SQLException is caught, so a NumberFormatException from parsing the institution code
      // inside the call argument propagates. The four readers below follow the same pattern.
      String retMsg = "";
      IntegerField osnVremInt = new IntegerField();
      try
      {
         DbStatement.executeSelectIntoAndRelease(
                 "SELECT osnVremInt FROM raspParamVU WHERE sifVU = " + Integer.parseInt(Globals.temUstanova.sifOrgJed.getValue().toString()),
                 new WrapperField[]{osnVremInt});
               // A NULL osnVremInt leaves MINUTES_INTERVAL unchanged, which is 15 if nothing else
               // has set it.
               if (!osnVremInt.isNull())
               {
               MINUTES_INTERVAL = osnVremInt.getIntValue();
          }
      }
      catch (SQLException sqle)
      {
               retMsg = "Nije moguće pročitati trajanje osnovnog vremenskog intervala. \n" +
               "Provjerite zapis u 'Parametri ustanove za raspored'\n";
            }

      return retMsg;
   }//readTrajanjeOsnVremInt

   /**
    * Loads trajeSatNastava into HOUR_SIZE_Y; a NULL value keeps the current size.
    */
   private static String readTrajanjeSata()
   {
      String retMsg = "";
      IntegerField trajanjeSat = new IntegerField();
      try
      {
         DbStatement.executeSelectIntoAndRelease(
                 "SELECT trajeSatNastava FROM raspParamVU WHERE sifVU = " + Integer.parseInt(Globals.temUstanova.sifOrgJed.getValue().toString()),
                 new WrapperField[]{trajanjeSat});
               if (!trajanjeSat.isNull())
               {
               HOUR_SIZE_Y = trajanjeSat.getIntValue();
               }
      }
      catch (SQLException sqle)
      {
               retMsg = "Nije moguće pročitati trajanje sata nastave. \n" +
               "Provjerite zapis u 'Parametri ustanove za raspored'\n";
      }

      return retMsg;
   }//readTrajanjeSata

   /**
    * Loads brojDanaNaRasp into NUMBER_OF_DAYS; a NULL value keeps the default 5.
    */
   private static String readBrDanaNaRasp()
   {
      String retMsg = "";
      IntegerField brDanaRasp = new IntegerField();
      try
      {
         DbStatement.executeSelectIntoAndRelease(
                 "SELECT brojDanaNaRasp FROM raspParamVU WHERE sifVU = " + Integer.parseInt(Globals.temUstanova.sifOrgJed.getValue().toString()),
                 new WrapperField[]{brDanaRasp});
               if (!brDanaRasp.isNull())
               {
            NUMBER_OF_DAYS = brDanaRasp.getIntValue();
         }
      }
      catch (SQLException sqle)
      {
               retMsg = "Nije moguće pročitati broj dana na rasporedu. \n" +
               "Provjerite zapis u 'Parametri ustanove za raspored'\n";
      }

      return retMsg;
   }//readBrDanaNaRasp

   /**
    * Loads pocetniSatRasp into START_HOUR, which getInitialIntervalOffset multiplies.
    */
   private static String readPocetniSatRasp()
   {
      String retMsg = "";
      IntegerField pocSatRasp = new IntegerField();
      try
      {
         DbStatement.executeSelectIntoAndRelease(
                 "SELECT pocetniSatRasp FROM raspParamVU WHERE sifVU = " + Integer.parseInt(Globals.temUstanova.sifOrgJed.getValue().toString()),
                 new WrapperField[]{pocSatRasp});
               if (!pocSatRasp.isNull())
               {
            START_HOUR = pocSatRasp.getIntValue();
         }
      }
      catch (SQLException sqle)
      {
               retMsg = "Nije moguće pročitati početni sat na rasporedu. \n" +
               "Provjerite zapis u 'Parametri ustanove za raspored'\n";
      }

      return retMsg;
   }//readPocetniSatRasp

   /**
    * Loads krajnjiSatRasp into STOP_HOUR; a NULL value keeps 20.
    */
   private static String readKrajnjiSatRasp()
   {
      String retMsg = "";
      IntegerField krajSatRasp = new IntegerField();
      try
      {
         DbStatement.executeSelectIntoAndRelease(
                 "SELECT krajnjiSatRasp FROM raspParamVU WHERE sifVU = " + Integer.parseInt(Globals.temUstanova.sifOrgJed.getValue().toString()),
                 new WrapperField[]{krajSatRasp});
               if (!krajSatRasp.isNull())
               {
            STOP_HOUR = krajSatRasp.getIntValue();
         }
      }
      catch (SQLException sqle)
      {
               retMsg = "Nije moguće pročitati krajnji sat na rasporedu. \n" +
               "Provjerite zapis u 'Parametri ustanove za raspored'\n";
      }

      return retMsg;
   }//readKrajnjiSatRasp

   /**
    * Colors are stored as six hex digits RRGGBB, and each pair is parsed in base 16, so "FF8000"
    * gives r=255, g=128, b=0. An empty foreground falls back to black and sets a notice. An empty
    * background falls back to white without one.
    */
   public static String readVrNastColors()
   {

      String retMsg = "";
      int sifVU = Integer.parseInt(Globals.temUstanova.sifOrgJed.getValue().toString());

      CharField vrNast = new CharField();
      CharField fgColor = new CharField();
      CharField bgColor = new CharField();

      String upit = "SELECT oznVrNast, fgColor, bgColor FROM vrNastVU WHERE "
              + "sifVU = " + sifVU;

      DbCursor dbcursor = new DbCursor();
      mapFgColor.clear();
      mapBgColor.clear();
      try
      {
         dbcursor.openAndRelease(upit, new WrapperField[]{vrNast, fgColor, bgColor});
         while (dbcursor.fetchNext())
         {
            String boja = fgColor.getFormatted();
            if (boja.equals(""))
            {
               boja = "000000";
               // Assigned rather than appended, so many rows without colors still yield a single
               // notice.
               retMsg =
                       "Boje vrsta nastave nisu opisane. Koristit će se inicijalne boje za sve vrste nastave.\n";
            }
            // A value shorter than six characters makes substring throw. The broad catch then
            // replaces the message, and the maps keep the rows read up to that point.
            int r = Integer.parseInt(boja.substring(0, 2), 16);
            int g = Integer.parseInt(boja.substring(2, 4), 16);
            int b = Integer.parseInt(boja.substring(4, 6), 16);
            mapFgColor.put(vrNast.getFormatted(), new Color(r, g, b));
            boja = bgColor.getFormatted();
            if (boja.equals(""))
            {
               boja = "FFFFFF";
            }
            r = Integer.parseInt(boja.substring(0, 2), 16);
            g = Integer.parseInt(boja.substring(2, 4), 16);
            b = Integer.parseInt(boja.substring(4, 6), 16);
            mapBgColor.put(vrNast.getFormatted(), new Color(r, g, b));
         }
      }
      catch (Exception e)
      {
         // Replaces any earlier notice from the loop.
         retMsg = "Nije moguće pročitati boje vrsta nastave.\n";
      }
      return retMsg;
   }//readVrNastColors

   /**
    * Returns the number of time intervals from midnight to the first hour shown on the schedule.
    */
   public static int getInitialIntervalOffset()
   {
      // Integer division: START_HOUR 8 and interval 15 give 8 * 4 = 32. An interval of 25 gives
      // 60/25 = 2 and offset 16. An interval over 60 gives 0, and 0 throws ArithmeticException.
      return START_HOUR * (60 / MINUTES_INTERVAL);
   }

   /**
    * Read the local variable with the value of Oznaka Osobe Satnicara --
    * a person who does Stud Rasp.
    */
   private static String readOznOsobaSatnicar()
   {
      // A null from getOznOsobaSatnicar is stored in oznOsobaSatnicar as well, and the notice is
      // returned.
      String retVal = "";

      oznOsobaSatnicar = getOznOsobaSatnicar();
      if (oznOsobaSatnicar == null)
      {
         retVal = "Oznaka osobe koja je prijavljena za rad nije jedinstvena\n";
      }
      return retVal;
   }//readOznOsobaSatnicar

   /**
    * Get the Osoba Satnicar for the logged-in user via the getUserData procedure.
    *
    * @return Osoba Satnicar -- id of a person who is making the raspored.
    */
   private static String getOznOsobaSatnicar()
   {

      // An SQLException from the super-user check is swallowed, so the user is then treated as a
      // regular user.
      boolean isSuperUser = false;
      try
      {
         isSuperUser = IsvuFunctions.isIsvuSuperUser();
      }
      catch (SQLException e)
      {
      }

      if (isSuperUser)
      {
         return "OO000";
      }

      CharField login_name = new CharField();
      CharField description = new CharField();
      CharField oznOsoba = new CharField();
      CharField imeOsoba = new CharField();
      CharField prezOsoba = new CharField();

      try
      {
         // The procedure returns five columns, and only oznOsoba is used. A NULL code or an SQL
         // error (which also shows a dialog) returns null.
         DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getUserData()",
                 new WrapperField[]{login_name, description, oznOsoba, imeOsoba, prezOsoba});
         if (oznOsoba.isNull())
         {
            return null;
         }
         return oznOsoba.getFormatted();
      }
      catch (SQLException sqle1)
      {
         MessageDialog.error(DbManager.interpret(sqle1));
         return null;
      }
   }//getOznOsobaSatnicar

   public static int getAkGodina()
   {
      // Adds 92 days to today and subtracts one from that year. The first of October plus 92 days
      // is the first of January, so from then on the result is the current calendar year. On the
      // 30th of September it is the previous year.
      return DateField.getYear(DateField.addDay(DateField.getToday(), 92)) - 1;
   }

   public static String getVrstaRezervacije(String oznVrRezervacija)
   {
      CharField nazVrRezervacija = new CharField();
      // escape quotes so the value cannot break out of the SQL literal
      String oznEscaped = oznVrRezervacija == null ? null : oznVrRezervacija.replace("'", "''");
      try
      {
         // A null argument becomes the literal 'null' through string concatenation. A NULL name
         // returns null, and an SQL error shows a dialog and returns null.
         DbStatement.executeSelectIntoAndRelease("SELECT nazVrRezervacija FROM vrRezervacija WHERE oznVrRezervacija = '" + oznEscaped + "'",
                 new WrapperField[]{nazVrRezervacija});
         if (nazVrRezervacija.isNull())
         {
            return null;
         }
         return nazVrRezervacija.getFormatted();
      }
      catch (SQLException sqle)
      {
         MessageDialog.error(DbManager.interpret(sqle));
         return null;
      }
   }//getVrstaRezervacije

   public static String getNazOrgJed(int sifOrgJed)
   {
      CharField nazOrgJed = new CharField();
      try
      {
         // The name is chosen for the current Globals.jezik language and the oznPadez 'no' form.
         // getQuotedFormatted supplies the quotes around the language code.
         DbStatement.executeSelectIntoAndRelease("SELECT nazOrgJed FROM nazOrgJed WHERE sifOrgJed = " + sifOrgJed +
                 " AND oznJezik = " + Globals.jezik.oznJezik.getQuotedFormatted() + " AND oznPadez = 'no'",
                 new WrapperField[]{nazOrgJed});
         if (nazOrgJed.isNull())
         {
            return null;
         }
         return nazOrgJed.getFormatted();
      }
      catch (SQLException sqle)
      {
         MessageDialog.error(DbManager.interpret(sqle));
         return null;
      }
   }//getNazOrgJed

   /**
    * Looks up the publication row for this institution, year and element with oznElUstNast 'S'.
    * Only the value "D" means locked; NULL or any other value means unlocked.
    */
   public static boolean rasporedZakljucan(int akGodina, int rbrElUstNast)
   {
      CharField zakljucanRaspored = new CharField();

      int sifVU = Integer.parseInt(Globals.temUstanova.sifOrgJed.getValue().toString());

      try
      {
         DbStatement.executeSelectIntoAndRelease("SELECT zakljucanRaspored " +
                 " FROM objavaRasporedaSati " +
                 " WHERE sifVU = " + sifVU +
                 " AND akGodina = " + akGodina +
                 " AND rbrElUstNast = " + rbrElUstNast +
                 " AND oznElUstNast = 'S'", new WrapperField[]{zakljucanRaspored});
      }
      catch (SQLException sqle)
      {
         MessageDialog.error(DbManager.interpret(sqle));
         // On a database error the schedule is reported as locked.
         return true;
      }
      if (zakljucanRaspored.isNull())
      {
         return false;
      }
      else if (zakljucanRaspored.getFormatted().equals("D"))
      {
         return true;
      }
      return false;
   }//rasporedZakljucan

}//class RasporedConstants
