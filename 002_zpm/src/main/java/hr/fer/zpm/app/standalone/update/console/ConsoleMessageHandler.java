package hr.fer.zpm.app.standalone.update.console;

import hr.fer.zpm.app.standalone.update.AbstractMessageHandler;
import hr.fer.zpm.app.standalone.update.ApplicationComponent;

import org.apache.log4j.Logger;

/**
 * Ispis informacija o komponentama na konzolu.
 */
public class ConsoleMessageHandler extends AbstractMessageHandler
{
	/**
	 * Logger. 
	 */
	private Logger logger = null;
	
	/**
	 * Default konstruktor.
	 */
	public ConsoleMessageHandler()
	{
		// Without a logger the messages only go to the console.
		this(null);
	}
	
	/**
	 * Postavljanje loggera.
	 * 
	 * @param logger Logger. 
	 */
	public ConsoleMessageHandler(Logger logger)
	{
		this.logger = logger;
	}
	
	/**
	 * Poruka o installiranim fontovima
	 */
	public void displayFontPropertiesInstalled()
	{
		System.out.println("Instalirana je podrška za hrvatske fontove.");
		System.out.println("Aplikacija će se pokrenuti ponovno.");
		// The logger is optional, so every log call is guarded against null.
		if (logger != null)
			logger.info("ConsoleMessageHandler: Instalirana je podrška za hrvatske fontove.");
	}
	
	/**
	 * Poruka u slucaja da se program ne pokrene automatski.
	 *
	 * @param mess Poruka.
	 */
	public void displayAutomaticRestartFailed(String mess)
	{
		System.out.println("Nije uspjelo automatsko pokretanje aplikacije");
		System.out.println(mess);
		System.out.println("Molim vas ponovno pokrenite aplikaciju");
		if (logger != null)
			logger.info("ConsoleMessageHandler: Nije uspjelo automatsko pokretanje aplikacije error="+mess);
	}	

	/**
	 * Poruka u slucaju pogreske u spremanju podataka u SQL bazu.
	 *
	 * @param mess Poruka.
	 */
	public void displaySQLFailed(String mess)
	{
		System.out.println(mess);
		if (logger != null)
			logger.info("ConsoleMessageHandler: error="+mess);
	}
	
	/**
	 * Poruka u slucaju pogreske u spremanju komponenata na disk.
	 *
	 * @param mess Poruka.
	 */
	public void displayFileSavingFailed(String mess)
	{
		System.out.println(mess);
		if (logger != null)
			logger.info("ConsoleMessageHandler: error="+mess);
	}
	
	/**
	 * Poruka o obrisanim komponentama.
	 *
	 * @param mess Poruka.
	 */
	public void displayFilesDeleted(String mess)
	{
		System.out.println("Sljedeće aplikacijske komponente su obrisane: ");
		System.out.println(mess);
		System.out.println("Aplikacija će se pokrenuti ponovno.");
		if (logger != null)
			logger.info("ConsoleMessageHandler: Sljedeće aplikacijske komponente su obrisane: "+mess);
	}
	
    /* (non-Javadoc)
     * @see hr.fer.zpm.app.standalone.update.MessageHandler#beforeFetchComponent(int, hr.fer.zpm.app.standalone.update.ApplicationComponent)
     */
    public void beforeFetchComponent(int index, ApplicationComponent ac)
    {
    	String s = "Azuriranje komponente: " + ac.getCompDescription() + " (" + ac.getFilename()
            + ") " + ac.getOldVersion() + " "
            + ac.getVersion() + "...........";   	
    	// Uses print without a newline so that the "OK" from afterFetchComponent finishes the same
    	// console line.
    	System.out.print(s);
    	if (logger != null)
    		logger.info("ConsoleMessageHandler: "+s);
    }
    
    /**
     * Poslje dobivanja komponente na lokalnom file systemu
     */
    public void afterFetchComponent(int index, ApplicationComponent ac)
    {
    	// Ends the line left open by beforeFetchComponent.
    	System.out.println("OK");
    }

	/**
	 * Poruka nakon azuriranja komponenata.
	 */
	public void finishFetchComponent()
	{
		// Only logs here; nothing is printed to the console when fetching finishes.
		if (logger != null)
			logger.info("ConsoleMessageHandler: Gotovo");
	}
	
	   /**
     * Poruka prije dohvacanja komponente sa servera.
     *
     * @param componentName Ime komponente.
     */
    public void beforeFetchComponentFromServer(String componentName)
    {
    	String s = "Azuriranje komponente : " + componentName;
    	// Left open like beforeFetchComponent; afterFetchComponentFromServer ends the line with
    	// "OK".
    	System.out.print(s);
    	if (logger != null)
    		logger.info("ConsoleMessageHandler: "+s);
    }
    
    /**
     * Poruka nakon dohvacanja komponente sa servera.
     *
     * @param componentName Ime komponente.
     */
    public void afterFetchComponentFromServer(String componentName)
    {
    	System.out.println("OK");
    }
}
