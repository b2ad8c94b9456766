/*
 * Tests SignalLoader against the signal CSV files on the classpath, using a helper that reads each
 * file's values without its header as the expected data. Sizes and samples are compared per index,
 * with null expected past a signal's end or for an unknown index. The help output is captured from
 * standard output and checked for its box layout.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class SignalLoaderTest {
	private final SignalLoader loader = new SignalLoader();

	/** The values of a shipped signal file, its header left out. */
	private static List<Float> values(String file) throws IOException {
		try (BufferedReader br = new BufferedReader(new InputStreamReader(
				SignalLoaderTest.class.getClassLoader().getResourceAsStream("data/" + file)))) {
			// skip(1) drops the header row, and every remaining line must parse as a float or the
			// test fails.
			return br.lines().skip(1).map(Float::parseFloat).collect(Collectors.toList());
		}
	}

	@Test
	public void startLoadsEachFileWithoutItsHeader() throws IOException {
		// Index 0 reads out3.csv and index 2 reads out1.csv, so the index order is the reverse of
		// the file numbers.
		assertEquals(values("out3.csv").size(), (int) loader.getSize(0));
		assertEquals(values("out2.csv").size(), (int) loader.getSize(1));
		assertEquals(values("out1.csv").size(), (int) loader.getSize(2));
		assertNull(loader.getSize(3));
	}

	@Test
	public void getSampleAnswersFromTheSignalsFileAndNullPastIt() throws Exception {
		List<Float> step = values("out3.csv");
		List<Float> free = values("out1.csv");
		for (int t = 0; t < step.size(); t++) {
			assertEquals(step.get(t), loader.getSample(0, t));
			assertEquals(free.get(t), loader.getSample(2, t));
		}
		assertNull(loader.getSample(0, step.size()));
		assertNull(loader.getSample(3, 0));

		// past a shorter signal's end, null and not the next signal's sample
		Path dir = Files.createTempDirectory("signals");
		Files.createDirectories(dir.resolve("data"));
		Files.write(dir.resolve("data/out3.csv"), List.of("degrau", "0", "1"));
		URL classes = SignalLoader.class.getProtectionDomain().getCodeSource().getLocation();
		// A null parent makes this loader read only the temp directory and the compiled classes,
		// so a fresh SignalLoader loads the two-sample out3.csv instead of the shipped one.
		// Reflection is needed because that class differs from the one this test sees.
		try (URLClassLoader cl = new URLClassLoader(new URL[] { dir.toUri().toURL(), classes }, null)) {
			Object shorter = cl.loadClass("controller.SignalLoader").getConstructor().newInstance();
			Method getSample = shorter.getClass().getMethod("getSample", int.class, int.class);
			// The samples are "0" and "1", so index 1 gives 1f and index 2, one past the end, must
			// give null.
			assertEquals(1f, getSample.invoke(shorter, 0, 1));
			assertNull(getSample.invoke(shorter, 0, 2));
		}
	}

	@Test
	public void printlHelpPrintsTheTextInABox() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// UTF-8 matches the decoding below, so the accented text in the help compares correctly.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			loader.printlHelp();
		} finally {
			System.setOut(old);
		}
		String[] lines = out.toString(StandardCharsets.UTF_8).split("\\R");
		String border = "/****************************************/";
		assertEquals(border, lines[0]);
		assertEquals(border, lines[lines.length - 1]);
		assertTrue(lines[1].startsWith("* São 3 sinais a ajustar."));
		for (int i = 1; i < lines.length - 1; i++) {
			// Inner lines must be 42 characters, the border's width, which leaves 38 characters of
			// text between "* " and " *".
			assertEquals(lines[i], 42, lines[i].length());
			assertTrue(lines[i], lines[i].startsWith("* ") && lines[i].endsWith(" *"));
		}
	}
}
