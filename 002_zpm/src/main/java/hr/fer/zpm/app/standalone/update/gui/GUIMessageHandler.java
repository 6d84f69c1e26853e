package hr.fer.zpm.app.standalone.update.gui;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.update.AbstractMessageHandler;
import hr.fer.zpm.app.standalone.update.ApplicationComponent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Ispis informacije o komponentama na grafiku.
 */
public class GUIMessageHandler extends AbstractMessageHandler
{
	/**
	 * Dijalog koji sadrzi informacije o azuriranim komponentama.
	 */
	private UpdateComponentDialog updateDialog = null;
	
	/**
	 * Dijalog koji sadrzi informacije o obrisanim komponentama.
	 */
	private DeletedComponentsDialog deletedDialog = null;
	
	/**
	 * Vraca vidljivi dijalog ako postoji, inace glavni frejm. 
	 * Komponenta se koristi kao centar pozicije za prikaz dijaloga s porukama.
	 *
	 * @return Komponenta.
	 */
	private Component findParentComponent()
	{
		// Message boxes are centred on whichever progress dialog is still showing, so they do not
		// appear behind the modal dialog.
		if (updateDialog != null && updateDialog.isVisible())
			return updateDialog;
		
		if (deletedDialog != null && deletedDialog.isVisible())
			return deletedDialog;
		
		return GUIApplicationContext.getDefaultFrame();
	}
	
	/**
	 * Poruka o installiranim fontovima
	 */
	public void displayFontPropertiesInstalled()
	{
		JOptionPane.showMessageDialog(findParentComponent(), "Instalirana je podrška za hrvatske fontove.\nAplikacija će se pokrenuti ponovno.", "Obavijest", JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Poruka u slucaja da se program ne pokrene automatski.
	 *
	 * @param mess Poruka.
	 */
	public void displayAutomaticRestartFailed(String mess)
	{
		JOptionPane.showMessageDialog(findParentComponent(), "Nije uspjelo automatsko pokretanje aplikacije.\n\n" + mess + "\n\nMolim vas ponovno pokrenite aplikaciju.", "Obavijest", JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Poruka u slucaju pogreske u spremanju podataka u SQL bazu.
	 *
	 * @param mess Poruka.
	 */
	public void displaySQLFailed(String mess)
	{
		JOptionPane.showMessageDialog(findParentComponent(), mess, "Pogreška", JOptionPane.ERROR_MESSAGE);
	}
	
	/**
	 * Poruka u slucaju pogreske u spremanju komponenata na disk.
	 *
	 * @param mess Poruka.
	 */
	public void displayFileSavingFailed(String mess)
	{
		JOptionPane.showMessageDialog(findParentComponent(), mess, "Pogreška", JOptionPane.ERROR_MESSAGE);
	}
	
	/**
	 * Poruka s obrisvanim komponentama.
	 *
	 * @param deletedComponents Obrisane komponente
	 */
	public void displayFilesDeleted(String deletedComponents)
	{
		// A new dialog is built on each call, replacing the reference to any earlier one.
		deletedDialog = new DeletedComponentsDialog(deletedComponents);
		// The dialog is modal, so this call blocks until the user closes it or its 5 second
		// countdown ends.
		deletedDialog.setVisible(true);
	}
	
	/**
	 * Prikazivanje dijaloga s informacijama o azuriranim komponentama.
	 *
	 * @param fetchList Lista dohvacenih komponenata.
	 * @param heldLocalFiles  Lokalne neazurirane komponente.
	 * @param deletedComponents Obrisane komponente.
	 */
	public void displayUpdateProgress(final List fetchList, final Map heldLocalFiles, final String deletedComponents)
	{
		// The dialog must exist before the worker thread starts, because the fetch callbacks
		// dereference updateDialog.
		updateDialog = new UpdateComponentDialog(fetchList, heldLocalFiles, deletedComponents);

		Thread t = new Thread()
		{
			public void run()
			{
				GUIMessageHandler.super.displayUpdateProgress(fetchList, heldLocalFiles, deletedComponents);
			}
		};
		
		// The worker must start before setVisible, because setVisible on a modal dialog blocks
		// this thread until the dialog closes.
		t.start();
		updateDialog.setVisible(true);
	}

	/**
    * Prikazivanje dijaloga s informacijama o azuriranim komponentama u bazi.
    * 
    * @param fetchList Infomacije o sql komponentama.
    * @param deletedComponents  Informacije o obrisanim komponentama.
    */
    public void displayUpdateProgressFromServer(final List<String> fetchList, final String deletedComponents)
    {
    	updateDialog = new UpdateComponentDialog(fetchList, deletedComponents);

    	// Same pattern as displayUpdateProgress: the fetch runs on a worker thread while the modal
    	// dialog blocks the caller.
    	Thread t = new Thread()
    	{
    		public void run()
    		{
    			GUIMessageHandler.super.displayUpdateProgressFromServer(fetchList, deletedComponents);
    		}
    	};
    	
    	t.start();
    	updateDialog.setVisible(true);
    }

    /* (non-Javadoc)
     * @see hr.fer.zpm.app.standalone.update.MessageHandler#beforeFetchComponent(int, hr.fer.zpm.app.standalone.update.ApplicationComponent)
     */
    public void beforeFetchComponent(int index, final ApplicationComponent ac)
    {
    	// Waits in 100 ms steps until the modal dialog is shown, so progress text is not added
    	// before the dialog appears. This requires that a displayUpdateProgress method has already
    	// set updateDialog.
    	while (!updateDialog.isVisible())
    	{
    		try { Thread.sleep(100); } catch (Exception e) {}
    	}

    	// Swing components are updated only on the event dispatch thread; this callback runs on
    	// the worker thread.
    	SwingUtilities.invokeLater(new Runnable()
    	{
    		public void run()
    		{
    			updateDialog.fetchComponentStarted(ac);
    		}
    	});
    }
    
    /* (non-Javadoc)
     * @see hr.fer.zpm.app.standalone.update.MessageHandler#afterFetchComponent(int, hr.fer.zpm.app.standalone.update.ApplicationComponent)
     */
    public void afterFetchComponent(int index, final ApplicationComponent ac)
    {
    	SwingUtilities.invokeLater(new Runnable()
    	{
    		public void run()
    		{
    			updateDialog.fetchComponentFinished(ac);
    		}
    	});
    }    

	/* (non-Javadoc)
	 * @see hr.fer.zpm.app.standalone.update.MessageHandler#beforeFetchComponentFromServer(java.lang.String)
	 */
	public void beforeFetchComponentFromServer(final String componentName)
	{
		// Same wait as in beforeFetchComponent, here for the server fetch.
		while (!updateDialog.isVisible())
    	{
    		try { Thread.sleep(100); } catch (Exception e) {}
    	}

    	SwingUtilities.invokeLater(new Runnable()
    	{
    		public void run()
    		{
    			updateDialog.fetchComponentStartedFromServer(componentName);
    		}
    	});
	}
	
    /* (non-Javadoc)
     * @see hr.fer.zpm.app.standalone.update.MessageHandler#afterFetchComponentFromServer(java.lang.String)
     */
    public void afterFetchComponentFromServer(final String componentName)
    {
    	SwingUtilities.invokeLater(new Runnable()
    	{
    		public void run()
    		{
    			updateDialog.fetchComponentFinishedFromServer();
    		}
    	});
    }    
	
	/**
	 * Poruka nakon dohvacanja svih komponenata.
	 */
	public void finishFetchComponent()
	{
		// Enables the button and starts the countdown. After that the dialog closes itself, and
		// the blocked displayUpdateProgress call returns.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				updateDialog.fetchFinished();
			}
		});
	}

	/**
	 * Dijalog koji prikazuje informacije o azuriranju
	 *
	 */
	class UpdateComponentDialog extends JDialog
	{
		/**
		 * Malen pogled na proces dohvacanja.
		 */
		protected JProgressBar progress;
		/**
		 * Veliki pogled na proces dohvacanja.
		 */
		protected JTextArea area;
		/**
		 * Button.
		 */
		protected JButton closeButton;	
		/**
		 * Timer.
		 */
		protected Timer timer;
		/**
		 * Broj sekundi do zadnje akcije.
		 */
		protected int sec = 5;
		/**
		 * Broj komponenata koje se azuriraju.
		 */
		protected int maxComponents = 0;
		
		/**
		 * Konstruktor za dialog s informacijama o azuriranim komponentama.
		 *
		 * @param fetchList Lista komponenata.
		 * @param deletedComponents  Obrisane komponente.
		 */
		public UpdateComponentDialog(List fetchList, String deletedComponents)
		{
			// Server components have no local map. deletedComponents must not be null, because
			// equals is called on it here and in the delegated constructor.
			this(fetchList, null, deletedComponents);
			
			// Adds a blank line only when there is deleted-component text above this heading.
			if (!deletedComponents.equals(""))
				area.append("\n\n");
			area.append("Ažurirane komponente:\n");
		}
		
		/**
		 * Konstruktor za dialog s informacijama o azuriranim komponentama.
		 *
		 * @param fetchList Lista komponenata.
		 * @param localFiles Lokalne komponente.
		 * @param deletedComponents  Obrisane komponente.
		 */
		public UpdateComponentDialog(List fetchList, Map localFiles, String deletedComponents)
		{
			super(GUIApplicationContext.getDefaultFrame(), "Ažuriranje aplikacijskih komponenata", true);
			// The window close button has no effect; the dialog closes only through closeButton or
			// the countdown.
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			// fetchList must not be null. Its size sets the range of the progress bar.
			maxComponents = fetchList.size();
			
			//create button
			JPanel buttonPanel = new JPanel();
			buttonPanel.setBorder(BorderFactory.createEmptyBorder(6, 0, 6, 0));
			buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));

			closeButton = new JButton("Pokreni aplikaciju");
			// Stays disabled until fetchFinished, so the user cannot continue while fetching is
			// still running.
			closeButton.setEnabled(false);
			ActionListener al = new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					close();
				}
			};
			closeButton.addActionListener(al);

			buttonPanel.add(Box.createRigidArea(new Dimension(20, 0)));
			buttonPanel.add(Box.createHorizontalGlue());
			// BoxLayout ignores this constraint; the glue and rigid areas are what centre the
			// button.
			buttonPanel.add(closeButton, BorderLayout.CENTER);
			buttonPanel.add(Box.createHorizontalGlue());
			buttonPanel.add(Box.createRigidArea(new Dimension(20, 0)));
			
			JPanel contentPane = new JPanel(new BorderLayout());
			JPanel centerPane = new JPanel(new BorderLayout());
			
			//text display
			area = new JTextArea();
			area.setEditable(false);
			area.setFont(new Font("monospaced", Font.PLAIN, 12));
			
			if (!deletedComponents.equals(""))
				area.setText("Obrisane komponente:\n" + deletedComponents);
			
			JScrollPane scroll = new JScrollPane(area);
			
			//progress bar
			JPanel progressPane = new JPanel(new BorderLayout());
			progressPane.setBorder(BorderFactory.createEmptyBorder(10, 40, 10, 40));
			progress = new JProgressBar();
			progress.setMinimum(0);
			progress.setMaximum(maxComponents);
			progress.setPreferredSize(new Dimension(200, 20));
			progressPane.add(progress, BorderLayout.CENTER);
			
			//add components
			centerPane.add(scroll, BorderLayout.CENTER);
			centerPane.add(progressPane, BorderLayout.SOUTH);
			contentPane.add(centerPane, BorderLayout.CENTER);
			contentPane.add(buttonPanel, BorderLayout.SOUTH);


			setContentPane(contentPane);

			// Ticks once per second, but is started only in fetchFinished.
			timer = new Timer(1000, new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					updateButton();
				}
			});


			pack();
			// The fixed size replaces the size calculated by pack.
			setSize(500, 300);
			// Assumes the default frame is a Frame, because of this cast.
			setLocation(GUIApplicationContext.getCenteredOnParent(this, (Frame) getOwner(), false));
		}

		/**
		 * Odbroji sekundu, postavi tekst na gumbu i zatvori dijalog kad vrijeme istekne.
		 */
		protected void updateButton()
		{
			// sec starts at 5, so the ticks show 4, 3, 2, 1 and 0. The fifth tick, after about 5
			// s, closes the dialog.
			sec--;
			closeButton.setText("Pokreni aplikaciju (još " + sec + " s do automatskog pokretanja)");
			if (sec == 0)
			{
				timer.stop();
				close();
			}
		}
		
		/**
		 * Zatvori dijalog.
		 */
		public void close()
		{
			setVisible(false);
			dispose();
		}
		
		/**
		 * Prikazi poruku o komponenti koja se azurira.
		 *
		 * @param ac Komponenta.
		 */
		public void fetchComponentStarted(ApplicationComponent ac)
		{
			area.append(ac.getCompDescription());
			area.append(" (" + ac.getFilename() + ") ");
			area.append("\n");
			area.append("    Stara verzija: ");
			area.append(ac.getOldVersion());
			area.append("  Nova verzija: ");
			area.append(ac.getVersion());
		}
		
		/**
		 * Prikazi poruku o sql komponenti koja se azurira.
		 *
		 * @param componentName Ime sql komponente.
		 */
		public void fetchComponentStartedFromServer(String componentName)
		{
			area.append(componentName);
			area.append("\n");
		}
		
		/**
		 * Promjeni stanje progresa za jedan.
		 * 
		 * @param ac Kompoenta.
		 */
		public void fetchComponentFinished(ApplicationComponent ac)
		{
			area.append("\n");
        	area.append("\n");
			progress.setValue(progress.getValue() + 1);
		}
		
		/**
		 * Promjeni stanje progresa za jedan.
		 */
		public void fetchComponentFinishedFromServer()
		{
			progress.setValue(progress.getValue() + 1);
		}
		
		/**
		 * Preuzimanje komponenata dovrseno.
		 */ 
		public void fetchFinished()
		{
			// Fills the bar to the end even if fewer finish callbacks arrived than there were
			// components.
			progress.setValue(maxComponents);
			// Shows the full starting count (5) before the first tick lowers it.
			closeButton.setText("Pokreni aplikaciju (još " + sec + " s do automatskog pokretanja)");
			closeButton.setEnabled(true);
			timer.start();
		}

		
	}
	
	/**
	 * Prikaz informacija o obrisanim komponentama.
	 */
	class DeletedComponentsDialog extends JDialog
	{
		/**
		 * prikaz.
		 */
		protected JTextArea area;
		
		/**
		 * Gumb.
		 */
		protected JButton closeButton;
		
		/**
		 * Timer.
		 */
		protected Timer timer;
		
		/**
		 * Broj sekundi do zadnje akcije.
		 */
		protected int sec = 5;
		
		/**
		 * Konstruktor obrisanih komponenata.
		 *
		 * @param deletedComponents Lista obrisanih komponenata.
		 */
		public DeletedComponentsDialog(String deletedComponents)
		{
			super(GUIApplicationContext.getDefaultFrame(), "Obrisane aplikacijske komponente", true);
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			
			//create button
			JPanel buttonPanel = new JPanel();
			buttonPanel.setBorder(BorderFactory.createEmptyBorder(6, 0, 6, 0));
			buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));

			closeButton = new JButton("Pokreni aplikaciju");
			ActionListener al = new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					close();
				}
			};
			closeButton.addActionListener(al);

			buttonPanel.add(Box.createRigidArea(new Dimension(20, 0)));
			buttonPanel.add(Box.createHorizontalGlue());
			buttonPanel.add(closeButton, BorderLayout.CENTER);
			buttonPanel.add(Box.createHorizontalGlue());
			buttonPanel.add(Box.createRigidArea(new Dimension(20, 0)));
			
			JPanel contentPane = new JPanel(new BorderLayout());
			
			//text display
			area = new JTextArea();
			area.setEditable(false);
			area.setFont(new Font("monospaced", Font.PLAIN, 12));

			area.setText(deletedComponents);
			JScrollPane scroll = new JScrollPane(area);
			
			//add components
			contentPane.add(scroll, BorderLayout.CENTER);
			contentPane.add(buttonPanel, BorderLayout.SOUTH);


			setContentPane(contentPane);

			timer = new Timer(1000, new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					updateButton();
				}
			});

			pack();
			setSize(500, 300);
			setLocation(GUIApplicationContext.getCenteredOnParent(this, (Frame) getOwner(), false));
			// Unlike the update dialog, the countdown starts at once and the button is usable
			// immediately, because there is no work to wait for.
			timer.start();
		}

		/**
		 * Odbroji sekundu, postavi tekst na gumbu i zatvori dijalog kad vrijeme istekne.
		 */
		protected void updateButton()
		{
			sec--;
			closeButton.setText("Pokreni aplikaciju (još " + sec + " s do automatskog pokretanja)");
			// Reaches 0 on the fifth one-second tick; the timer is stopped before closing so it
			// does not fire again.
			if (sec == 0)
			{
				timer.stop();
				close();
			}
		}
		
		/**
		 * Zatvori dijalog.
		 */
		public void close()
		{
			setVisible(false);
			dispose();
		}
	}
}
