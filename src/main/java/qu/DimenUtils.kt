package qu

// The tree's dp-to-pixel helper under the name the special-theme banner imports.
typealias DimenUtils = ws.DimenUtils
