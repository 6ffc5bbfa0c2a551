/*
 * Drives the Addition window through its Swing components the way a user would. Each test builds a
 * fresh window on the event dispatch thread, finds its text fields by position and its buttons by
 * label, types numbers, clicks, and checks the text shown. Setup fills the shared field
 * references, which rechne and klick then use, and teardown disposes the window. Ending the
 * program is tested in a separate JVM, because the Beenden button is expected to exit the whole
 * process.
 */
package rechner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class AdditionTest {
	private Addition fenster;
	// The text fields in the order the constructor adds them.
	private JTextField tfZahl1, tfZahl2, tfAlt1, tfErgebnis, tfAlt2, tfAlt3, tfId;

	@BeforeEach
	void aufbauen() throws Exception {
		// Construction and field lookup run on the event dispatch thread, and invokeAndWait blocks
		// until they finish, so every field reference is set before a test starts.
		EventQueue.invokeAndWait(() -> {
			fenster = new Addition();
			List<JTextField> felder = new ArrayList<>();
			for (Component c : fenster.getContentPane().getComponents()) {
				if (c instanceof JTextField) {
					felder.add((JTextField) c);
				}
			}
			tfZahl1 = felder.get(0);
			tfZahl2 = felder.get(1);
			tfAlt1 = felder.get(2);
			tfErgebnis = felder.get(3);
			tfAlt2 = felder.get(4);
			tfAlt3 = felder.get(5);
			tfId = felder.get(6);
		});
	}

	@AfterEach
	void abbauen() throws Exception {
		EventQueue.invokeAndWait(() -> fenster.dispose());
	}

	/**
	 * Does not switch threads itself, so callers run it on the event dispatch thread. doClick runs
	 * the button's listeners before returning. The label must match exactly, or an AssertionError
	 * fails the test.
	 */
	static void klick(Addition fenster, String text) {
		for (Component c : fenster.getContentPane().getComponents()) {
			if (c instanceof JButton && ((JButton) c).getText().equals(text)) {
				((JButton) c).doClick();
				return;
			}
		}
		throw new AssertionError("kein Knopf " + text);
	}

	private void rechne(String zahl1, String zahl2) throws Exception {
		EventQueue.invokeAndWait(() -> {
			tfZahl1.setText(zahl1);
			tfZahl2.setText(zahl2);
			klick(fenster, "Berechnen");
		});
	}

	@Test
	void startZeigtFenster() throws Exception {
		Addition.main(new String[0]);
		// An empty task waits until all events queued before it have run, including any work main
		// posted, so the frame check below can see the window.
		EventQueue.invokeAndWait(() -> { });
		boolean gezeigt = false;
		for (Frame f : Frame.getFrames()) {
			if (f instanceof Addition && f.isVisible() && f.getTitle().equals("Addierer")) {
				gezeigt = true;
				f.dispose();
			}
		}
		assertTrue(gezeigt);
	}

	@Test
	void berechnenZeigtSummeIdUndVerlauf() throws Exception {
		rechne("2.5", "3");
		assertEquals("Zahl 1 addiert mit Zahl 2 ergibt 5.5", tfErgebnis.getText());
		assertEquals("3", tfId.getText());
		String erste = "3 \t Zahl 1: 2.5 + Zahl 2: 3.0 = Ergebnis: 5.5";
		assertEquals(erste, tfAlt1.getText());

		// Each calculation moves older entries down one field, so the first entry shows in tfAlt2
		// here and in tfAlt3 after the third run.
		rechne("1", "-4");
		assertEquals("4", tfId.getText());
		assertEquals("4 \t Zahl 1: 1.0 + Zahl 2: -4.0 = Ergebnis: -3.0", tfAlt1.getText());
		assertEquals(erste, tfAlt2.getText());

		rechne("0", "0");
		assertEquals(erste, tfAlt3.getText());
	}

	@Test
	void fehlerhafteEingabeBehaeltAlteWerte() throws Exception {
		rechne("2.5", "3");
		// Zahl 1 fails, so Zahl 2 is not read either.
		rechne("", "7");
		assertEquals("Zahl 1 addiert mit Zahl 2 ergibt 5.5", tfErgebnis.getText());
		assertEquals("4 \t Zahl 1: 2.5 + Zahl 2: 3.0 = Ergebnis: 5.5", tfAlt1.getText());
		// Zahl 1 is taken, Zahl 2 keeps its old value.
		rechne("1", "x");
		assertEquals("Zahl 1 addiert mit Zahl 2 ergibt 4.0", tfErgebnis.getText());
	}

	@Test
	void feldLeerenLaesstIdUndVerlauf() throws Exception {
		rechne("2.5", "3");
		EventQueue.invokeAndWait(() -> klick(fenster, "Felder leeren"));
		assertEquals("", tfZahl1.getText());
		assertEquals("", tfZahl2.getText());
		assertEquals("", tfErgebnis.getText());
		assertEquals("3", tfId.getText());
		assertEquals("3 \t Zahl 1: 2.5 + Zahl 2: 3.0 = Ergebnis: 5.5", tfAlt1.getText());
	}

	@Test
	void beendenEndetMitNull() throws Exception {
		// Starts the same Java runtime with this test's class path, so the child JVM runs the main
		// method below.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), AdditionTest.class.getName())
				.inheritIO().start();
		boolean beendet = p.waitFor(60, TimeUnit.SECONDS);
		p.destroyForcibly();
		// Checked before exitValue, which throws while the process is still running.
		assertTrue(beendet);
		assertEquals(0, p.exitValue());
	}

	// Run by beendenEndetMitNull in a child JVM: builds the window and clicks Beenden.
	// Exits with 2 if the click returns or fails without ending the program.
	public static void main(String[] args) throws Exception {
		try {
			EventQueue.invokeAndWait(() -> klick(new Addition(), "Beenden"));
		} finally {
			// The test expects exit code 0, so it passes only if the click ends the JVM before
			// this line runs.
			System.exit(2);
		}
	}
}
