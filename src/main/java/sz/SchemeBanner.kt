package sz

// The banner a scheme slot hands to its banner view, under the name the special-theme banner imports.
typealias SchemeBanner = bannerscheme.SchemeBanner
